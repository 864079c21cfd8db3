/*
 * Pauses playback when audio output is about to become noisy. The receiver is registered with the
 * context whenever a track starts playing and unregistered whenever playback pauses, and any
 * broadcast it catches calls the controller's pause.
 */
package qualarel.com.zumbacommons.audio

import android.content.Context

import qualarel.com.zumbacommons.audio.players.PlayersEvents

class BecomingNoisyHandler(
        private val context: Context,
        private val controller: AudioController,
        private val playersEvents: PlayersEvents) {

    fun handleBecomingNoisy() {
        val becomingNoisyReceiver = BecomingNoisyReceiver {
            controller.pause()
        }

        playersEvents.trackPlayingObservable.subscribe {
            context.registerReceiver(becomingNoisyReceiver, becomingNoisyReceiver.intentFilter)
        }
        playersEvents.trackPausedObservable.subscribe {
            // unregisterReceiver throws if the receiver is not registered, for example on a pause
            // before any play, and the empty catch discards that error.
            try {
                context.unregisterReceiver(becomingNoisyReceiver)
            } catch (e: Exception) {
            }
        }
    }
}
