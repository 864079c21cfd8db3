/*
 * One gesture at a time is tracked through the fields. A down records the start and, if the
 * callbacks allow, creates a velocity tracker. Moves past the touch slop turn swiping on, then
 * drag and fade the view. An up chooses between sliding out and springing back, and a cancel
 * always springs back. Each up or cancel that had a tracker resets the shared state for the next
 * down.
 */
package com.qualarel.zumba.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Lets [view] be swiped sideways out of its parent. A drag past half its width, or a fast fling in
 * the drag's direction, slides it out, fades it and then reports [token] to [callbacks]; a shorter
 * drag puts it back.
 */
class SwipeDismissTouchListener(
        private val view: View,
        private val token: Any,
        private val callbacks: DismissCallbacks
) : View.OnTouchListener {

    /**
     * Both methods receive the token given to the constructor.
     */
    interface DismissCallbacks {
        /** Asked on every down; false leaves the touch to the view. */
        fun canDismiss(token: Any): Boolean

        /** Called once the view has slid out. */
        fun onDismiss(view: View, token: Any)
    }

    private val touchSlop: Int
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val animationDuration: Long

    /**
     * This is a placeholder until a touch arrives on a laid-out view. Any value below 2 is read
     * again from the view on each touch.
     */
    private var viewWidth = 1
    private var downX = 0f
    /**
     * Holds the current drag offset, which is added back to every event while the view is
     * displaced.
     */
    private var translationX = 0f
    private var swiping = false
    /**
     * Non-null only from a down that canDismiss allowed until the next up or cancel. The up,
     * cancel and move branches return false at once without it.
     */
    private var velocityTracker: VelocityTracker? = null

    init {
        val configuration = ViewConfiguration.get(view.context)
        touchSlop = configuration.scaledTouchSlop
        // The platform minimum fling speed is multiplied by 16, so only a fast flick dismisses by
        // speed alone. All speeds are in pixels per second, to match computeCurrentVelocity(1000)
        // below.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        animationDuration = view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // the view moves under the finger while swiping
        event.offsetLocation(translationX, 0f)
        if (viewWidth < 2) {
            viewWidth = view.width
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                // When dismissal is refused no tracker is made, so the rest of this gesture passes
                // through untouched.
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain().also { it.addMovement(event) }
                }
                // The down goes to the view and false is returned, so presses and clicks still
                // work until a swipe starts.
                v.onTouchEvent(event)
                return false
            }
            MotionEvent.ACTION_UP -> {
                val tracker = velocityTracker ?: return false
                // Horizontal travel since the down, in screen pixels; a positive value means the
                // finger moved right.
                val deltaX = event.rawX - downX
                tracker.addMovement(event)
                tracker.computeCurrentVelocity(1000)
                val velocityX = tracker.xVelocity
                val absVelocityX = abs(velocityX)
                val absVelocityY = abs(tracker.yVelocity)
                var dismiss = false
                var dismissRight = false
                // Distance rule: the drag must cover more than half the width, for example over
                // 200 px on a 400 px view.
                if (abs(deltaX) > viewWidth / 2 && swiping) {
                    dismiss = true
                    dismissRight = deltaX > 0
                } else if (absVelocityX in minFlingVelocity.toFloat()..maxFlingVelocity.toFloat()
                        && absVelocityY < absVelocityX && swiping) {
                    // A fling counts only in the direction of the drag. A drag of -50 px followed
                    // by a fling at +2000 px/s gives false, and the view springs back.
                    dismiss = (velocityX < 0) == (deltaX < 0)
                    dismissRight = velocityX > 0
                }
                if (dismiss) {
                    view.animate()
                            .translationX((if (dismissRight) viewWidth else -viewWidth).toFloat())
                            .alpha(0f)
                            .setDuration(animationDuration)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // The listener is cleared first, because the view's animator
                                    // keeps it for later animations of the same view.
                                    view.animate().setListener(null)
                                    callbacks.onDismiss(view, token)
                                    // The view is reset after the callback, so it shows in place
                                    // again if onDismiss keeps it.
                                    view.translationX = 0f
                                    view.alpha = 1f
                                }
                            })
                } else if (swiping) {
                    // A swipe that fell short springs back. A touch that never crossed the slop
                    // needs no animation.
                    view.animate()
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(animationDuration)
                            .setListener(null)
                }
                // The tracker is recycled and all gesture state is reset for the next down.
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                swiping = false
            }
            MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker ?: return false
                // A cancel always restores position and opacity, even when no swipe had started.
                view.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null)
                tracker.recycle()
                velocityTracker = null
                translationX = 0f
                downX = 0f
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val tracker = velocityTracker ?: return false
                tracker.addMovement(event)
                val deltaX = event.rawX - downX
                // Once set, swiping stays true for the rest of the gesture, even if the finger
                // comes back within the slop.
                if (abs(deltaX) > touchSlop) {
                    swiping = true
                    // Stops the parent, such as a scrolling list, from taking over the gesture.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // A copy turned into a cancel ends the view's press, so lifting the finger
                    // after a swipe does not click it. It is sent on every move beyond the slop,
                    // not only the first.
                    val cancelEvent = MotionEvent.obtain(event)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL or
                            (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    view.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                }
                if (swiping) {
                    translationX = deltaX
                    view.translationX = deltaX
                    // The fade is linear and reaches invisible at half the width: on a 400 px
                    // view, a 100 px drag gives alpha 0.5.
                    view.alpha = max(0f, min(1f, 1f - 2f * abs(deltaX) / viewWidth))
                    // The move is consumed so the view does not handle it as well.
                    return true
                }
            }
        }
        // Moves within the slop and other unhandled actions fall through to the view.
        return false
    }
}
