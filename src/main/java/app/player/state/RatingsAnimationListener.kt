/*
 * Runs one of three animator behaviours chosen by caseIndex, casting target to the type that case
 * expects. Case 0 stops a RotateLoadingDrawable when the animation ends. Case 1 readies a
 * RatingStarsView at start and hides its clear button at end. Any other index hands the ending
 * animation to a GameplayEventHandler.
 */
package app.player.state

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.challenge.GameplayEventHandler
import kotlin.Lazy as LazyField
import app.rating.RatingStarsView
import app.stats.InfoBinding
import app.stats.ResultBinding
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.widget.RotateLoadingDrawable

class RatingsAnimationListener(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Only case 1 acts at start; a target of the wrong type for its case fails the cast with a
        // ClassCastException.
        when (caseIndex) {
            0 -> {}
            1 -> {
                val v = target as RatingStarsView
                // Reading a lazy field's value builds the view if it does not exist yet.
                val overlayFrame: View = (v.overlayFrame as LazyField<*>).value as FrameLayout
                overlayFrame.visibility = View.INVISIBLE
                val ratingCounter = v.ratingCounter as LazyField<*>
                (ratingCounter.value as LinearLayout).alpha = 0f
                UiHelpers.setVisibilityOrHide(ratingCounter.value as LinearLayout, 3, false)
                val ratingsStar = ((v.ratingsBinding as ResultBinding).header as InfoBinding).second as ImageView
                UiHelpers.hide(ratingsStar)
            }
            else -> return
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        when (caseIndex) {
            0 -> (target as RotateLoadingDrawable).running = false
            1 -> UiHelpers.hide(((target as RatingStarsView).clearButton as LazyField<*>).value as LinearLayout)
            else -> (target as GameplayEventHandler).invoke(animation)
        }
    }
    /**
     * Cancel and repeat do nothing here, since Android's Animator still calls onAnimationEnd after
     * a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
