/*
 * Moves the top bar of an AnimatedActivity between its open and closed states. The forward
 * transition scales the bar's Y from 0 to 1 and then shrinks its layout height from openHeight to
 * closedHeight. The reverse transition waits 400 ms, scales the bar back to 0 and, through
 * AnimationCallbacks, finishes the activity. The animating and finishRequested flags are shared
 * with AnimationCallbacks and AnimatedActivity.finish. They keep one transition running at a time
 * and separate the first finish call from the closing one. When the show_animations extra is
 * false, the bar is set straight to closedHeight and nothing animates.
 */
package app.main2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.common.animateProperty
import app.common.AppUtils
import app.player.state.ViewAnimatorListener
import app.ui.lambda.AnimationBlock
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity

class TopBarAnimator(
    val activity: AnimatedActivity,
    val topBar: View,
    val doneBtn: TextView,
    val cancelBtn: TextView,
    val recyclerView: RecyclerView
) {
    var animating = false
    var finishRequested = false

    val openHeight: Float = AppUtils.getDimension(activity, com.qualarel.zumba.R.dimen.open_height)
    /**
     * The closed height is the difference of two dimensions. For example, 200 minus 56 gives 144
     * pixels.
     */
    val closedHeight: Float = openHeight - AppUtils.getDimension(activity, com.qualarel.zumba.R.dimen.closed_height)

    fun createScaleAnimator(reverse: Boolean): ObjectAnimator {
        return animateProperty(topBar, View.SCALE_Y,
            if (reverse) 1f else 0f,
            if (reverse) 0f else 1f
        ).apply {
            // The listener gets the bar's current height on the reverse run and openHeight on the
            // forward run.
            val ref = if (reverse) topBar.height.toFloat() else openHeight
            addListener(ViewAnimatorListener(AnimationBlock(this@TopBarAnimator, ref, 2), 9))
            duration = 250
        }
    }

    val animationsEnabled: Boolean =
        activity.intent.getBooleanExtra("show_animations", false)

    /**
     * Runs after openHeight, closedHeight and animationsEnabled are set, because it follows them
     * in declaration order.
     */
    init {
        if (!animationsEnabled) {
            val layoutParams = topBar.layoutParams
            layoutParams.height = closedHeight.toInt()
            topBar.layoutParams = layoutParams
        }
    }

    fun startTransition(reverse: Boolean) {
        val delay = if (reverse) 400L else 0L

        if (!animationsEnabled) {
            UiHelpers.setVisibilityOrHide(topBar, 3, false)
            UiHelpers.setVisibilityOrHide(doneBtn, 3, false)
            UiHelpers.setVisibilityOrHide(cancelBtn, 2, (activity is PlaylistVolumeActivity))
            return
        }

        // A second call while a transition is running returns here. The flag is cleared in
        // AnimationCallbacks.onAnimationEnd.
        if (animating) return
        animating = true

        if (reverse) {
            // Scrolls the list back to its first item before the closing animation.
            recyclerView.scrollToPosition(0)
        }

        AnimatorSet().apply {
            addListener(AnimationCallbacks(this@TopBarAnimator, reverse))
            interpolator = AccelerateInterpolator()
            // The delay applies to the whole set, so on the reverse run the scale starts 400 ms
            // after start.
            startDelay = delay
            if (reverse) {
                play(createScaleAnimator(reverse))
            } else {
                playSequentially(
                    createScaleAnimator(reverse),
                    ValueAnimator.ofFloat(openHeight, closedHeight).apply {
                        duration = 250
                        addUpdateListener {
                            // Each frame truncates the animated float to whole pixels for the
                            // layout height.
                            topBar.updateLayoutParams { height = (animatedValue as Float).toInt() }
                        }
                    }
                )
            }
        }.start()
    }
}
