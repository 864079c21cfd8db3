/*
 * Layout params for pager children that add a width factor, a measure flag, a decor flag and a
 * child index to the base width and height.
 */
package app.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout information for a [ViewPager].
 *
 */
public final class PagerLayoutParams extends ViewGroup.LayoutParams {
    
    public float widthFactor;
    
    public boolean needsMeasure;
    public boolean isDecor;
    
    public int childIndex;

    public PagerLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Width and height come from the XML attributes through the base constructor; the added fields
     * keep their defaults.
     */
    public PagerLayoutParams( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }
}
