/*
 * Owns the two look-back players and a playback state and event logger tied to the model player.
 */
package ixnenix

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import playback.listeners.PlayerEventsLogger

class LookBackVideosManager(val context: Context) {

    val modelPlayer by lazy { ExoPlayer.Builder(context).build() }

    val userPlayer by lazy { ExoPlayer.Builder(context).build() }

    /** When the players are ready; read from the main thread. */
    val state: LookBackPlayersState by lazy { LookBackPlayersState(modelPlayer) }

    /**
     * Initialized at construction and reads modelPlayer, so the model player's lazy block runs
     * immediately, while userPlayer waits for first access.
     */
    val modelVideoPlayerHolder: PlayerEventsLogger = PlayerEventsLogger(modelPlayer, "modelVideoPlayer")
}
