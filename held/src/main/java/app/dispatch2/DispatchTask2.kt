package app.dispatch2

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlaybackException
import animation.LocalMusicBpmDao
import app.player.state.ViewAnimatorListener
import com.qualarel.zumba.widget.PlayerEffects
import constraints.ValueListener
import qualarel.com.zumbacommons.extensions.AppRatePresenter
import app.android.compat.PlayerConfig
import model.TextPayload
import player.ExternalMessage
import presenter.CreateOneTouchPlaylistPresenter
import safety.CrashShield
import trackers.ValueTracker

/** Runs one of several small tasks, chosen by [tag], on the two objects it was given. */
class DispatchTask2(val tag: Int, val first: Any?, val second: Any?) : Runnable {

    // Hands a message to its target on the calling thread and marks it as processed.
    private fun deliverMessage() {
        val message = second as ExternalMessage
        try {
            // Entering and leaving the message's monitor, even with an empty body, makes writes
            // made under that lock by another thread visible here before the target runs.
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // The message is marked processed even if the target throws, so anything waiting
                // on it is released.
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            PlayerConfig.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            // A playback error from the target is logged and then rethrown unchecked, ending this
            // run.
            throw RuntimeException(e)
        }
    }

    /**
     * The types of first and second must match the tag, or the cast throws ClassCastException. Any
     * tag above 28 takes the final branch.
     */
    override fun run() {
        when (tag) {
            0 -> {
                val value = (second as TextPayload).text
                (first as CreateOneTouchPlaylistPresenter).onText(value)
            }

            3 -> {
                val zero = PlayerEffects.ZERO
                val effects = first as PlayerEffects
                val property = View.ALPHA
                val image = second as ImageView
                val animator = ObjectAnimator.ofFloat(image, property, 0.0f, 1.0f)
                animator.duration = 300L
                val interpolator = effects.interpolator
                animator.interpolator = interpolator
                animator.addListener(ViewAnimatorListener(effects, 1))
                animator.start()
                val animator2 = ObjectAnimator.ofFloat(image, property, 1.0f, 0.0f)
                animator2.duration = 300L
                // The fade-out delay counts from start(), so with a 300 ms fade-in the image stays
                // fully shown for 1100 ms (1400 - 300) before fading out over 300 ms.
                animator2.startDelay = 1400L
                animator2.interpolator = interpolator
                animator2.addListener(LocalMusicBpmDao(effects, image, 0))
                animator2.start()
            }

            17 -> {
                for (listener in first as List<*>) {
                    (listener as ValueListener).onValueChanged((second as ValueTracker).currentValue)
                }
            }

            else -> {
                val presenter = first as AppRatePresenter
                val bundle = second as Bundle
                if (!CrashShield.isCrashing(AppRatePresenter::class.java)) {
                    try {
                        presenter.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashShield.handle(AppRatePresenter::class.java, th)
                    }
                }
            }
        }
    }
}
