/*
 * Acts as a single callback type for gameplay, where the kind fixed at construction decides how
 * the untyped argument is read. Kinds 0 and 1 update the timer text and the loading progress. Kind
 * 2 leaves for the score screen. Kind 3 shows countdown ticks. Kind 4 scores each frame into
 * stars, effects and a progress bar, and counts debug FPS. Kind 6 reacts to challenge state
 * changes. Any other kind resizes the camera preview. Kind 4 keeps its running state in the shared
 * GameplayScoreViews (currentStars, frameScores) and the activity's FPS counter, which kind 2
 * reads at the end. For Running, kind 6 builds an animation whose listener wraps a new handler of
 * kind 5.
 */
package app.challenge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import app.camera.CalibrationInfo
import app.camera.CameraResult as PreviewEvent
import app.choreo.ChoreoChallenge
import app.errors.ErrorReporter
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.ErrorHandler
import app.challenge.Tick as TimerTick
import app.challenge.FinishedWithScore as Completed
import app.challenge.CameraError as StartFailure
import app.challenge.ClassifierError as ProcessingFailure
import app.challenge.LoadingChallengeError as LoadFailure
import camera.DebugFlags
import logging.DebugLog.warn
import app.player.state.RatingsAnimationListener
import app.scoring.FinalScore
import app.scoring.FrameResult
import com.qualarel.gameplay.view.camera.GameplayActivity
import com.qualarel.gameplay.view.score.ScoreActivity
import java.net.UnknownHostException

class GameplayEventHandler(val activity: GameplayActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Most kinds cast p1 without checking, so a payload of the wrong type throws
        // ClassCastException. Only kind 3 and the final branch ignore payloads of other types.
        when (kind) {
            0 -> {
                val timeLeft = p1 as String

                activity.scoreViewsLazy.value.timerText.text = timeLeft
            }
            1 -> {
                val progress = p1 as Float
                val progressBar = activity.progressBarLazy
                // The bar becomes determinate once positive progress arrives, and this branch
                // never sets it back to indeterminate.
                if (progress > 0f)
                    progressBar.value.isIndeterminate = false
                if (Build.VERSION.SDK_INT >= 24) {
                    // The animated overload requires API 24. The float is truncated, so 42.9
                    // becomes 42.
                    progressBar.value.setProgress(progress.toInt(), true)
                } else {
                    progressBar.value.progress = progress.toInt()
                }
            }
            2 -> {
                val finalScore = p1 as FinalScore

                // Debug FPS summary for the whole gameplay
                val fpsCounter = activity.fourthLazy.value
                if (DebugFlags.fpsEnabled) {
                    val elapsedMs = System.currentTimeMillis() - fpsCounter.startTimeMs
                    // This is the average over the whole session: 600 frames over 30000 ms gives
                    // 20.0.
                    warn("GameplayActivity", "Average fps: " + fpsCounter.frameCount / (elapsedMs / 1000.0))
                }
                // The activity closes, and the score screen then receives the challenge id and the
                // final score as extras.
                activity.finish()
                val score = finalScore.score
                val challengeId = activity.secondLazy.value

                val intent = Intent(activity, ScoreActivity::class.java).apply {
                    putExtra("challenge_id", challengeId)
                    putExtra("score", score)
                }

                activity.startActivity(intent)
            }
            3 -> {
                if (p1 is TimerTick) {
                    val timeInteger = p1.second
                    warn("timer", "tick: $timeInteger")

                    with(activity.binding) {
                        frame.visibility = View.VISIBLE
                        label.text = timeInteger.toString()
                    }
                }
            }
            4 -> {
                p1 as Pair<*, *>

                val frameResult = p1.first as FrameResult
                val challenge = p1.second as ChoreoChallenge
                activity.scoreViewsLazy.value.apply {
                    // The threshold is split into three star bands. With a threshold of 300, each
                    // band is 100, so a score of 250 gives 2.5 stars, capped at 3.
                    val threshold = challenge.threshold / 3f
                    val status = Math.min(
                        (frameResult.scoreSoFar / threshold),
                        3f
                    )

                    // The star count only ever rises here, and a lower status leaves it unchanged.
                    if (status > currentStars) {
                        val starsView = starsView
                        // This fires only when a whole star is crossed, such as going from 1.8 to
                        // 2.1. It pulses the child at index 1, the star just earned. Because
                        // currentStars is below 3 here, the index stays within 0 to 2.
                        if (status.toInt() > currentStars.toInt()) {
                            perfectStarEffect.value.startAnimation(3000)
                            ObjectAnimator.ofPropertyValuesHolder(starsView.getChildAt(currentStars.toInt()),
                                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                duration = 500
                            }.start()
                        }

                        // With three stars, a status of 2.5 sets the fill to about 0.83.
                        starsView.progress = status / starsView.starsCount
                        currentStars = status

                    }
                    frameScores.add(frameResult)
                    // The list is never empty here, because a frame was just added. The span runs
                    // from the oldest buffered frame time to the newest.
                    val oldestFrame = frameScores.getOrNull(0)?.frameTimeMs ?: 0L
                    val newestFrame = frameScores.getOrNull(frameScores.lastIndex)?.frameTimeMs ?: 0L

                    // Check if we have scores for five seconds and if the avg of these scores indicate a good performance
                   if (newestFrame - oldestFrame > 5000) {
                       var avgAccuracy = 0.0
                       frameScores.forEach {
                           avgAccuracy += it.accuracy
                       }
                       avgAccuracy /= frameScores.size
                       if (avgAccuracy >= 0.8) {
                           accuracyEffect.value.startAnimation(3000)
                       } else {
                           warn("ScoreUIManager", "Didn't reach accuracy limit with accuracy: $avgAccuracy")
                       }
                       frameScores.clear()
                   }

                    val maxStars = challenge.threshold / 3f
                    // This local shadows GameplayScoreViews.currentStars inside the apply block
                    // and leaves that field unchanged. With a threshold of 300 and a score of 250,
                    // it is 250 % 100 = 50, so the bar shows 50 percent of the current band. The
                    // bar drops to 0 at each exact band boundary.
                    val currentStars  = frameResult.scoreSoFar % maxStars
                    val percentage: Int = (currentStars / maxStars * 100).toInt()
                    scoreProgressBar.progress = percentage
                }

                // Debug FPS counter, refreshed every two seconds
                val fpsCounter = activity.fourthLazy.value
                if (DebugFlags.fpsEnabled) {
                    // The start time is set on the first scored frame, and kind 2 later uses it
                    // for the session average.
                    if (fpsCounter.startTimeMs <= 0L) {
                        fpsCounter.startTimeMs = System.currentTimeMillis()
                    }
                    fpsCounter.frameCount++
                    if (fpsCounter.lastUpdateMs <= 0L) {
                        fpsCounter.lastUpdateMs = System.currentTimeMillis()
                    }
                    val elapsedMs = System.currentTimeMillis() - fpsCounter.lastUpdateMs
                    // After more than 2000 ms, the display shows the frames counted in that
                    // interval divided by its seconds: 50 frames over 2500 ms shows 20.0. The
                    // frame that triggers the refresh is not added to the new interval.
                    if (elapsedMs > 2000) {
                        fpsCounter.fpsText.text = (fpsCounter.intervalFrameCount / (elapsedMs / 1000f)).toString()
                        fpsCounter.lastUpdateMs = System.currentTimeMillis()
                        fpsCounter.intervalFrameCount = 0
                    } else {
                        fpsCounter.intervalFrameCount++
                    }
                }
            }

            5 -> {
                // The cast only checks the type, and the animator itself is not used.
                p1 as Animator

                with(activity.binding) {
                    frame.visibility = View.GONE
                    activity.scoreViewsLazy.value.scoreContainer.visibility = View.VISIBLE
                }
            }
            6 -> {
                p1 as ChallengeEvent
                when(p1) {
                    is Ready,
                        is Paused -> {
                        with(activity.binding) {
                            info.top.visibility = View.VISIBLE
                        }
                    }

                    is Cancelled -> {
                        with(activity.binding) {
                            info.top.visibility = View.GONE
                        }
                    }

                    is Finished -> {
                        with(activity.firstLazy.value) {
                            // The scaleX check means the view collapses only once, scaling to zero
                            // from its top-left corner.
                            if (scaleX != 0f) {
                                pivotX = 0f
                                pivotY = 0f
                                scaleX = 0f
                                scaleY = 0f
                            }
                        }
                    }

                    is Running -> {
                        with(activity.binding) {

                            // These targets shrink the label to about one pixel. A width or height
                            // of 0 would make the target infinite.
                            val setScaleX = ObjectAnimator.ofFloat(label, View.SCALE_X, 1f / label.width)
                            val setScaleY = ObjectAnimator.ofFloat(label, View.SCALE_Y, 1f / label.height)

                            AnimatorSet().apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                duration = 200L
                                // The label text is cleared straight away, before the shrink
                                // animation starts.
                                label.text = null

                                // The wrapped handler of kind 5 hides the countdown frame and
                                // reveals the score container.
                                addListener(RatingsAnimationListener(GameplayEventHandler(activity, 5), 2))

                              playTogether(setScaleX, setScaleY)
                              start()

                            }
                        }
                    }

                    is FailureState -> {
                        // Report the failure and show its message before leaving the activity.
                        val errorHost = activity
                        if (errorHost != null) {
                            val failure: FailureState = p1
                            // The report contains the failure text, up to three messages from the
                            // cause chain each preceded by ". ", and the top cause's class name.
                            // For example, a cause with message "a" whose own cause has message
                            // "b" adds ". a. b".
                            var message = "TAG: DancePose , message: " + failure.toString() + " , throwable message: "
                            val cause = failure.error
                            if (cause != null) {
                                var messages = ""
                                var throwable: Throwable? = cause
                                repeat(3) {
                                    if (throwable != null) {
                                        messages = messages + ". " + throwable!!.message.orEmpty()
                                        throwable = throwable!!.cause
                                    }
                                }
                                message = message + messages + " throwable class: " + cause.javaClass.name
                            }
                            val reported = Throwable(message, cause)
                            // An UnknownHostException is not reported, but the user still sees a
                            // toast and the activity still closes.
                            if (cause !is UnknownHostException) {
                                ErrorReporter.report(reported)
                            }
                            val fragment = errorHost
                            // Start and processing failures get fixed strings, while every other
                            // failure maps its error through ErrorHandler.
                            val text: String = when (failure) {
                                is StartFailure -> fragment.getString(R.string.gameplay_start_failed)
                                is ProcessingFailure -> fragment.getString(R.string.gameplay_processing_failed)
                                else -> ErrorHandler.getErrorMessage(failure.error, fragment.resources)
                            }
                            Toast.makeText(fragment, text, Toast.LENGTH_LONG).show()
                        }

                        // The activity closes for every failure, whether or not a message was
                        // shown.
                        activity.finish()
                    }
                    is Idle,
                        is ChallengeLoaded,
                        is Completed -> Unit
                }
            }
            else -> {
                (p1 as? PreviewEvent).also { previewEvent ->
                    when (previewEvent) {
                        is CalibrationInfo -> {

                            with(activity.binding.textureView) {
                                val width = previewEvent.width
                                val height = previewEvent.height
                                // Zero dimensions pass this check, and only negative ones throw.
                                if (width < 0 || height < 0) {
                                    throw IllegalArgumentException("Size cannot be negative.")
                                }
                                // The preview's aspect ratio is stored, and requestLayout() makes
                                // the view measure again with it.
                                ratioWidth = width
                                ratioHeight = height
                                requestLayout()
                            }
                        }
                        else -> Unit
                    }
                }

            }

        }
    }

}
