/*
 * Reacts to the end of the swipe-out animations started by a vertical SwipeDismissTouchListener.
 * Type 0 runs after the slide-away and starts a height collapse whose own end is handled by a new
 * listener of type 1. Any other type hides the View held as callbacks.target and finishes the
 * Activity held as callbacks.owner with no transition animation.
 */
package app.feed

import app.dispatch5.TaskHolder2
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View

class SwipeAnimationEndListener(
        val swipeHandler: SwipeDismissTouchListener,
        val type: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                // collapse the dismissed view's height, then finish
                val initValue = IntArray(2)
                val dismissView = swipeHandler.view
                val params = dismissView.layoutParams
                // The collapse runs from the current height plus 450 down to 1, e.g. 800 to 1250
                // to 1, with each frame written into the shared params by AnimationUpdater type 1.
                initValue[0] = dismissView.height + 450
                initValue[1] = 1
                val animGone = ValueAnimator.ofInt(*initValue)
                        .setDuration(swipeHandler.animationDuration)
                animGone.addListener(SwipeAnimationEndListener(swipeHandler, 1))
                animGone.addUpdateListener(AnimationUpdater(1, params, swipeHandler))
                animGone.start()
            }
            else -> {
                val callbacks = swipeHandler.callbacks as TaskHolder2
                (callbacks.target as View).visibility = View.GONE
                val context = callbacks.owner as Activity
                context.finish()
                context.overridePendingTransition(0, 0)
            }
        }
    }
}
