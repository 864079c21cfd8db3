/*
 * Runs when the star animation ends. With three stars, it swaps the stars view for the unicorns
 * container, grows that container from nothing with a bounce, and posts confetti. In every case it
 * schedules the result emission three seconds later.
 */
package app.score

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.BounceInterpolator
import androidx.core.view.isGone
import app.player.state.ViewAnimatorListener
import com.qualarel.gameplay.view.score.ScoreActivity
import com.qualarel.gameplay.widgets.StarsView

class StarsAnimationListener(private val stars: Float,
                             private val starsView: StarsView,
                             private val activity: ScoreActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // stars is capped at 3, so this matches the handler's three-star case exactly.
        if (stars >= 3) {
            starsView.isGone = true

            val interpolator = BounceInterpolator()

            val listener = ViewAnimatorListener(activity.binding.scoreScreenUnicornsContainer, 8)

            val animator = ObjectAnimator.ofPropertyValuesHolder(
                    activity.binding.scoreScreenUnicornsContainer,
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1.1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1.1f))
            animator.duration = 500L
            animator.interpolator = interpolator
            animator.addListener(listener)
            animator.start()

            activity.binding.scoreScreenParticularsContainer.post(ScoreDeferredTask(activity, 1))
        }
        // This runs for every star count, so ScoreDeferredTask type 0 emits on the view model's
        // result subject 3000 ms after the stars end, whether or not the celebration ran.
        activity.handler.postDelayed(ScoreDeferredTask(activity, 0), 3000L)
    }
}
