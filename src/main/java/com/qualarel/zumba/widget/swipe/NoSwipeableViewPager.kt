/*
 * A ViewPager that turns away all touch input, so the user cannot swipe between pages.
 */
package com.qualarel.zumba.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoSwipeableViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false here keeps the pager from taking drags away from its child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
