/*
 * Runs one of four fixed reactions on a SollaRoActivity, picked by the mode given at construction,
 * each time the callback is invoked; the invoke argument is never read. Each branch reads the
 * activity's binding, back callback, analytics or player at call time, not when the callback is
 * built.
 */
package app.sollaro

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import app.analytics2.AnalyticsAction
import app.compat.ContextColors
import app.player.state.UpdateListener
import app.dispatch5.DispatchHolder
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity

class SollaRoCallback(
    private val activity: SollaRoActivity,
    private val mode: Int
) : (Any?) -> Unit {

    // mode picks which of the activity's events this callback reacts to
    override fun invoke(o: Any?) {
        when (mode) {
            // Mode 0 logs CHOREO_STEPS, changes the error view, progress bar and overlay, enables
            // the back callback and starts a color fade.
            0 -> {
                activity.analytics.track(DispatchHolder(activity, AnalyticsAction.CHOREO_STEPS))
                UiHelpers.changeVisibility(activity.binding.sollaRoUnableToLoad, 2, false)
                UiHelpers.changeVisibility(activity.binding.included.baseProgress, 3, false)
                val binding = activity.binding
                UiHelpers.changeVisibility(binding.sollaRoOverlay, 3, false)
                activity.backCallback.setEnabled(true)
                val color = ContextColors.getColor(activity, android.R.color.transparent)
                val color1 = ContextColors.getColor(activity, 2131099750)
                // Fades from transparent to the resource color over 1000 ms, with each frame going
                // to an UpdateListener built on the binding.
                val animator = ValueAnimator.ofObject(ArgbEvaluator(), color, color1)
                animator.setDuration(1000L)
                animator.addUpdateListener(UpdateListener(binding, 7))
                animator.start()
            }
            1 -> {
                // Mode 1 is mode 0's counterpart for the overlay and back callback: code 2 instead
                // of 3, and the callback disabled.
                UiHelpers.changeVisibility(activity.binding.sollaRoOverlay, 2, false)
                activity.backCallback.setEnabled(false)
            }
            2 -> {
                UiHelpers.changeVisibility(activity.binding.included.baseProgress, 2, false)
                activity.exoPlayer.setPlayWhenReady(true)
            }
            else -> {
                // Any other mode swaps mode 0's codes for these two views: progress gets 2, the
                // unable-to-load view 3.
                UiHelpers.changeVisibility(activity.binding.included.baseProgress, 2, false)
                UiHelpers.changeVisibility(activity.binding.sollaRoUnableToLoad, 3, false)
            }
        }
    }
}
