/*
 * A plain View whose measurement takes the size from both measure specs and ignores their modes.
 * It reports whatever width and height numbers its parent passes.
 */
package com.qualarel.zumba.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BpmChartItemView extends View {

    public BpmChartItemView(Context context) {
        super(context);
    }

    public BpmChartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BpmChartItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Suppressed because the four-argument View constructor exists only from API level 21.
     */
    @SuppressLint("NewApi")
    public BpmChartItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is taken whatever the mode is. For example, an AT_MOST spec of 300px yields
        // exactly 300px, and an UNSPECIFIED spec with size 0 yields 0.
        final int size = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size);
    }
}
