/*
 * Shows a finished challenge's score. The activity inflates the result layout, publishes its
 * presenter and sends four presenter streams to ScoreResultHandler instances, each picked by an
 * integer type. The challenge stream starts a count-up of the score and a fill of the stars.
 * StarsAnimationListener then, for a full three stars, swaps the stars for a bouncing container
 * and confetti, and in every case schedules ScoreDeferredTask to emit on the presenter's
 * resultSubject three seconds later. The error stream adds a dialog, the result stream leaves the
 * screen and the merged stream toggles the chart frame.
 */
package com.qualarel.gameplay.view.score

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.qualarel.zumba.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.stats.ResultBinding
import app.pose.OverlayStyles
import app.score.ScoreUploadPresenter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.choreo.ChoreoChallenge
import app.player.state.ViewAnimatorListener
import app.rewind.ui.RewindUiUtils
import com.qualarel.gameplay.widgets.StarsView
import ui.confetti.BitmapConfetti
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.score.ScoreUploadErrorDialog
import app.testlist.SharedTestState
import ixnenix.IxneNixFragment

class ScoreActivity : AppCompatActivity() {

    /**
     * Shared with StarsAnimationListener, which posts the delayed result task on it; onDestroy
     * clears it.
     */
    val handler = Handler()
    lateinit var binding: ResultBinding
    /**
     * Base duration for the score count-up, the star fill and the first bounce; the bounce-out
     * uses half of it.
     */
    val delayMillis = 1200L

    val viewModel: ScoreUploadPresenter by lazy { ScoreUploadPresenter(this) }

    private val disposables: CompositeDisposable =
        CompositeDisposable()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OverlayStyles.applyDefaults(this)
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stored in the presenter's companion slot before subscribing, so this line is where the
        // lazy presenter gets created.
        ScoreUploadPresenter.instance = viewModel
        // Each handler's type selects its branch in ScoreResultHandler.invoke; all four
        // subscriptions go into one container so onDestroy can dispose them together.
        disposables.addAll(
            viewModel.challengeStream.subscribe(ScoreResultHandler(this, 0)),
            viewModel.errorStream.subscribe(ScoreResultHandler(this, 1)),
            viewModel.resultStream.subscribe(ScoreResultHandler(this, 2)),
            viewModel.mergedStream.subscribe(ScoreResultHandler(this, 3))
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops every pending runnable posted on the handler, including the delayed result task,
        // so it does not run after destruction.
        handler.removeCallbacksAndMessages(null)
        disposables.dispose()
    }

    companion object {
        internal const val DEFAULT_STATE = 0
    }
}

// The score screen's views in ResultBinding type 0 (layout score_screen).
val ResultBinding.scoreScreenScore get() = title
/**
 * Unchecked casts: the layout's views must really be a StarsView and a LinearLayout, or access
 * throws ClassCastException.
 */
val ResultBinding.scoreScreenStarsView get() = starsView as StarsView
val ResultBinding.scoreScreenUnicornsContainer get() = statsBlock as LinearLayout
val ResultBinding.scoreScreenParticularsContainer get() = rootLayout

// Moved back from app/score/{ScoreResultHandler,StarsAnimationListener,ScoreDeferredTask}Uncalled.kt: the live score screen.
// 0: challenge to show the score for, 1: upload error, 2: leave the score screen, else: upload progress visibility
class ScoreResultHandler(private val activity: ScoreActivity, private val type: Int) : (Any?) -> Unit {
    /**
     * The value's type depends on the handler type: a ChoreoChallenge for 0, ignored for 1 and 2,
     * a Boolean for any other type.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val challenge = (value as ChoreoChallenge?)!!
                val score = activity.intent.getLongExtra("score", 0L)
                // Stars is the score divided by a third of the threshold, capped at 3; with
                // threshold 300 and score 150 that gives 1.5 stars, comment 1 and progress 0.5.
                // Progress itself is not capped.
                val stars = Math.min(
                        score.toFloat() / (challenge.threshold / 3f), 3f)
                val progress = score.toFloat() / challenge.threshold
                // Comment text resource picked by the number of stars reached
                val comment = when {
                    stars < 1f -> R.string.score_comment_0
                    stars < 2f -> R.string.score_comment_1
                    stars < 3f -> R.string.score_comment_2
                    else -> R.string.score_comment_3
                }
                (activity.binding.progressBar as TextView).setText(comment)
                // Counts the score text up from 0 through UpdateListener kind 5; the Long score is
                // truncated to Int.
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
                val hasFullStars = stars >= 3f
                val listener = StarsAnimationListener(stars = stars,
                    starsView = activity.binding.scoreScreenStarsView,
                    activity = activity)
                // A full score runs a grow-to-1.1 then shrink-to-0 of the stars (1200 ms plus 600
                // ms) alongside the fill, so the listener fires after the longer 1800 ms sequence;
                // otherwise it fires when the 1200 ms fill ends.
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
                        addListener(listener)
                    }
                    starsAnim.start()

                } else {
                    starsAnimation.addListener(listener)
                    starsAnimation.start()
                }
            }
            1 -> {
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state.
                activity.supportFragmentManager.beginTransaction()
                        .add(ScoreUploadErrorDialog(), "ScoreUploadErrorDialog")
                        .commitAllowingStateLoss()
            }
            2 -> {
                // Throws IllegalStateException with this message when RewindUiUtils holds no
                // result.
                val gamePlayResult = checkNotNull(RewindUiUtils.gamePlayResult,
                    { "GamePlayResult must be set before" })

                // The look-back preview of the result (IxneNixFragment reads it from RewindUiUtils) opens on the
                // challenge list's navigation. With no list, the screen just finishes.
                SharedTestState.sharedState?.let {
                    it.navigator.addFragment(IxneNixFragment())
                }
                // Finishes in both cases; the fragment goes to the list's navigator, not to this
                // activity.
                activity.finish()
            }
            else -> {
                // Shows the chart frame while value is true; a non-Boolean value throws
                // ClassCastException.
                activity.binding.chartFrame.isVisible = value as Boolean
            }
        }
    }
}

class StarsAnimationListener(private val stars: Float,
                             private val starsView: StarsView,
                             private val activity: ScoreActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Only a full three stars hides the already shrunk stars, pops the container from scale 0
        // to 1.1 with a bounce over 500 ms and queues confetti.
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
        // Whatever the star count, task 0 emits on resultSubject three seconds after the animation
        // ends.
        activity.handler.postDelayed(ScoreDeferredTask(activity, 0), 3000L)
    }
}

// 0: emits on the view model's subject, else: plays confetti over the particulars container
class ScoreDeferredTask(private val activity: ScoreActivity, private val type: Int) : Runnable {
    /**
     * Type 0 emits Unit on the presenter's resultSubject; any other type plays confetti for 4000
     * ms.
     */
    override fun run() {
        when (type) {
            0 -> activity.viewModel.resultSubject.onNext(Unit)
            else -> BitmapConfetti(activity.binding.scoreScreenParticularsContainer).startAnimation(4000L)
        }
    }
}

/** Animation frames onto the score screen: 5 the counted score text, 6 the stars' fill. */
class UpdateListener(private val target: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 5 expects an Int animator and writes it as text; any other kind expects a Float for
     * StarsView.progress, so a mismatched animator throws ClassCastException.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            5 -> (target as TextView).text = animation.animatedValue.toString()
            else -> (target as StarsView).progress = animation.animatedValue as Float
        }
    }
}
