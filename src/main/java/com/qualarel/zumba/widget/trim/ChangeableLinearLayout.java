/*
 * A LinearLayout that reports to a registered listener after each size change with a nonzero
 * height. The reported value is its new height plus a toolbar dimension. Every constructor runs
 * init, so resources are loaded before any layout pass can reach onSizeChanged.
 */
package com.qualarel.zumba.widget.trim;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.qualarel.zumba.R;

public class ChangeableLinearLayout extends LinearLayout {

    public interface OnSizeChangedListener {
        void updateToolbarHeight(int wholeHeight);
    }

    private OnSizeChangedListener listener;
    private DisplayMetrics displayMetrics;
    private Resources resources;

    public void setListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    public ChangeableLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public ChangeableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        resources = context.getResources();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero height is skipped, and nothing is reported until setListener has supplied a
        // listener.
        if (h != 0 && listener != null) {
            // For example, if the dimension resolves to 56 px and h is 200, the listener receives
            // 256.
            int toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_size_with_margin) + h;
            listener.updateToolbarHeight(toolbarHeight);
        }
    }

}
