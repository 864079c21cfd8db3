/*
 * Turns values from the score screen's streams into UI actions, and the type fixed at construction
 * picks the action. Type 0 takes the loaded challenge and animates the score text and the star
 * fill, plus a grow-and-shrink of the stars view for three stars, then hands over to
 * StarsAnimationListener when the star animation ends. Type 1 adds the upload error dialog. Type 2
 * opens a playlist fragment for the stored gameplay result and closes the activity. Any other type
 * shows or hides the chart frame.
 */
package app.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.core.view.isVisible
import app.choreo.ChoreoChallenge
import app.player.state.UpdateListener
import app.playlist.ComposePlaylistFragment
import app.rewind.ui.RewindUiUtils
import ralnetix.ChoreoChallengeVideosFragment
import com.qualarel.gameplay.view.score.ScoreActivity

// 0: challenge to show the score for, 1: upload error, 2: leave the score screen, else: upload progress visibility
class ScoreResultHandler(private val activity: ScoreActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null value throws NullPointerException, so type 0 needs a loaded challenge; a
                // value of any other class throws ClassCastException.
                val challenge = (value as ChoreoChallenge?)!!
                val score = activity.intent.getLongExtra("score", 0L)
                // One star is earned per third of the threshold, capped at three: with threshold
                // 300 and score 150, stars is 1.5, and any score of 300 or more gives 3.
                val stars = Math.min(
                        score.toFloat() / (challenge.threshold / 3f), 3f)
                // Unlike stars, this is not capped: score 450 over threshold 300 gives 1.5, so the
                // fill animation can run past 1.
                val progress = score.toFloat() / challenge.threshold
                // Comment text resource picked by the number of stars reached
                val comment = when {
                    stars < 1f -> 2131886822
                    stars < 2f -> 2131886819
                    stars < 3f -> 2131886821
                    else -> 2131886820
                }
                activity.binding.progressBar.setText(comment)
                val scoreAnimation = ValueAnimator.ofInt(0, score.toInt())
                scoreAnimation.setDuration(activity.delayMillis)
                scoreAnimation.setInterpolator(AccelerateInterpolator())
                scoreAnimation.addUpdateListener(UpdateListener(activity.binding.scoreScreenScore, 5))
                scoreAnimation.start()
                val starsAnimation = ValueAnimator.ofFloat(0f, progress)
                        .apply {
                    val starsView = activity.binding.scoreScreenStarsView
                    interpolator = starsView.fillInterpolator
                    duration = activity.delayMillis
                    addUpdateListener(UpdateListener(starsView, 6))
                }
                // Reaching the threshold adds a bounce: the stars view scales to 1.1 over
                // delayMillis while it fills, then shrinks to 0 in half that time.
                val hasFullStars = stars >= 3f
                val listener = StarsAnimationListener(stars = stars,
                    starsView = activity.binding.scoreScreenStarsView,
                    activity = activity)
                if (hasFullStars) {
                    val starsBounce = ObjectAnimator.ofPropertyValuesHolder(
                            activity.binding.scoreScreenStarsView,
                            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
                            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f)).apply {
                        duration = activity.delayMillis
                    }

                    val starsBounceOut = ObjectAnimator.ofPropertyValuesHolder(
                            activity.binding.scoreScreenStarsView,
                            PropertyValuesHolder.ofFloat("scaleX", 1.1f, 0f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.1f, 0f)).apply {
                        duration = activity.delayMillis / 2L
                    }

                    val starsBounceSeq = AnimatorSet().apply {
                        playSequentially(starsBounce, starsBounceOut)
                    }

                    val starsAnim = AnimatorSet().apply {
                        playTogether(starsAnimation, starsBounceSeq)
                        // The listener is on the whole set, so it fires only after both the fill
                        // and the full bounce sequence have ended.
                        addListener(listener)
                    }
                    starsAnim.start()

                } else {
                    starsAnimation.addListener(listener)
                    starsAnimation.start()
                }
            }
            1 -> {
                // commitAllowingStateLoss lets this run even after the activity has saved its
                // state, at the cost of the dialog not being restored.
                activity.supportFragmentManager.beginTransaction()
                        .add(ScoreUploadErrorDialog(), "ScoreUploadErrorDialog")
                        .commitAllowingStateLoss()
            }
            2 -> {
                // Throws IllegalStateException when no gameplay result is stored, before anything
                // is navigated to or finished.
                val gamePlayResult = checkNotNull(RewindUiUtils.gamePlayResult,
                    { "GamePlayResult must be set before" })

                // With no navigation holder, no fragment is added, but the activity still
                // finishes.
                RewindUiUtils.navigationHolder?.let {
                    val navController = it.target as ChoreoChallengeVideosFragment
                    navController.navigationController.addFragment(
                        ComposePlaylistFragment(gamePlayResult, 1)
                    )
                }
                activity.finish()
            }
            else -> {
                // The value must be a Boolean: true shows the chart frame and false hides it.
                activity.binding.chartFrame.isVisible = value as Boolean
            }
        }
    }
}
