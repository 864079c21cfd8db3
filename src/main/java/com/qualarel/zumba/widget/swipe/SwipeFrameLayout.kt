/*
 * A FrameLayout that takes every touch event and saves the screen x of each press in its
 * SwipeTouchState. It has no other effect.
 */
package com.qualarel.zumba.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.shared.core.swipe.SwipeListener
import swipegesture.SwipeTouchState
import kotlin.math.abs

class SwipeFrameLayout(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {
    private val swipeTracker = SwipeTouchState(0, 0)

    // The listener is accepted but not kept.
    fun setOnSwipeListener(listener: SwipeListener) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        swipeTracker.apply {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // rawX is in screen coordinates, so the saved start does not shift if this layout
                // moves during the gesture.
                startX = event.rawX
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // The swipe distance is measured but not acted on.
                abs(event.rawX - startX)
            }
        }
        // Returning true claims the gesture, so after a down this layout keeps receiving the move
        // and up events.
        return true
    }
}
