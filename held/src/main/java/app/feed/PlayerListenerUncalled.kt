/*
 * Reacts to player callbacks in a way that depends on mode. Mode 0 forwards video sizes to a
 * subject. In the error and play-when-ready callbacks, modes 0 and 1 do nothing, while other modes
 * drive a VideoPlayerController. In those modes, isStarted lets STARTED be emitted once per start,
 * and reaching the ready state records startTimeMillis. The play-when-ready callback stores its
 * flag in playWhenReady, and the playback-state method reads it back, so that method depends on
 * the flag having been recorded first.
 */
package app.feed

import android.view.View
import androidx.media3.common.PlaybackException
import reporting.ErrorLogger
import video.CompletionEvent
import video.ErrorEvent
import video.StateEvent
import video.VideoPlayerController
import z2.j0_2
import androidx.media3.exoplayer.ExoPlayer

// Members of PlayerListener for modes that no caller builds (its one caller, SoundEffectPlayer, builds mode 1):
// mode 0 (video size to a subject) and the video controller modes, moved verbatim.
private class PlayerListenerUncalled(val target: Any, val mode: Int) : O_2 {
    /**
     * Only mode 0 reacts here; every other mode returns without using videoSize.
     */
    override fun T(videoSize: j0_2) {
        when (mode) {
            0 -> (target as Pi.i_2<j0_2>).c(videoSize)
            else -> return
        }
    }

    override fun b(error: PlaybackException) {
        when (mode) {
            0, 1 -> {}
            else -> {
                // The error path stops the player, detaches and hides the view, and clears
                // isStarted before emitting ErrorEvent. Clearing isStarted lets a later ready
                // state emit STARTED again.
                ErrorLogger.log(null, "Player", "Error Loading video: $error")
                val controller = target as VideoPlayerController
                (controller.player as ExoPlayer).stop()
                val playerView = controller.playerView
                playerView.setPlayer(null)
                controller.coverView.visibility = View.GONE
                playerView.visibility = View.GONE
                controller.isStarted = false
                controller.events.c(ErrorEvent(error))
            }
        }
    }

    override fun n(reason: Int, playWhenReady: Boolean) {
        when (mode) {
            0, 1 -> {}
            else -> {
                val controller = target as VideoPlayerController
                // The flag is stored before the ready check, so the playback-state method sees
                // this latest value.
                controller.playWhenReady.set(playWhenReady)
                // 3: ready
                if ((controller.player as ExoPlayer).e() == 3 && playWhenReady && !controller.isStarted) {
                    // STARTED fires only when the state is 3, playWhenReady is true and isStarted
                    // is still false. Setting isStarted here suppresses a repeat from either
                    // callback.
                    controller.isStarted = true
                    controller.startTimeMillis = System.currentTimeMillis()
                    controller.events.c(StateEvent.STARTED)
                }
            }
        }
    }

    /**
     * This method has no branch for modes 0 and 1, so every mode treats target as a
     * VideoPlayerController here.
     */
    fun uncalledModesOfOnPlaybackStateChanged(playbackState: Int) {
        when (mode) {
            else -> {
                val controller = target as VideoPlayerController
                val playWhenReady = controller.playWhenReady.get()
                // 3: ready, 4: ended, 1: idle
                if (playbackState == 3 && playWhenReady) {
                    if (!controller.isStarted) {
                        controller.isStarted = true
                        controller.startTimeMillis = System.currentTimeMillis()
                        controller.events.c(StateEvent.STARTED)
                    }
                } else if (playbackState == 4) {
                    controller.isFinished = true
                    controller.events.c(CompletionEvent.ENDED)
                } else if (playbackState == 1) {
                    controller.isFinished = true
                    controller.events.c(StateEvent.IDLE)
                }
            }
        }
    }
}
