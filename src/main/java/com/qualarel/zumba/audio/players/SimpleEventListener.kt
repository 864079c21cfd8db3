/*
 * Gives every player listener callback an empty body, so a subclass can be registered as a
 * Player.Listener and override only the events it needs.
 */
package com.qualarel.zumba.audio.players

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

open class SimpleEventListener : Player.Listener {
    /**
     * Declared without override, so it is not part of Player.Listener and the player never calls
     * it through that interface; only code that invokes it directly reaches it.
     */
    open fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }
}
