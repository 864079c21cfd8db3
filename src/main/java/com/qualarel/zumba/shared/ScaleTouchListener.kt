/*
 * Gives a view press feedback by shrinking it on touch-down and restoring it on release or cancel.
 * Both axes animate together over 100 ms.
 */
package com.qualarel.zumba.shared

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ScaleTouchListener: View.OnTouchListener {

    private val duration = 100L
    private val scaleDown = 0.95f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> animateWithScale(v, scaleDown)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateWithScale(v, 1f)
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false
    }

    /**
     * Each call builds a new AnimatorSet; a single-value ObjectAnimator starts from the view's
     * current scale, so an interrupted shrink resumes smoothly.
     */
    private fun animateWithScale(view: View, scale: Float) {
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, scale)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale)
        animatorX.setDuration(duration)
        animatorY.setDuration(duration)
        val scaleDown = AnimatorSet()
        scaleDown.play(animatorX).with(animatorY)
        scaleDown.start()
    }
}
