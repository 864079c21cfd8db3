/*
 * Forwards each media3 Player.Listener callback to a BasePlayerListener. State changes, position
 * discontinuities and track changes go to its methods, while tracks, media items, timelines,
 * errors, the playing and loading flags and speed changes are pushed onto its subjects.
 */
package playback.listeners

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks

/**
 * Registered on the player by [BasePlayerListener]: hands each player callback to the listener,
 * either to one of its abstract hooks or as an emission on the matching subject.
 */
class PlayerListenerBridge(
    private val player: Player,
    private val listener: BasePlayerListener,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        listener.playbackStateChanged(playbackState)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        listener.positionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onTracksChanged(tracks: Tracks) {
        // eventSubject receives Tracks, MediaItem and Timeline values alike, so its subscribers
        // tell them apart by type. The Tracks value is emitted before the tracksChanged hook runs.
        listener.eventSubject.onNext(tracks)
        listener.tracksChanged(tracks)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // media3 passes null when the playlist becomes empty; nothing is emitted then, so
        // eventSubject never carries a null item.
        if (mediaItem != null) listener.eventSubject.onNext(mediaItem)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        listener.eventSubject.onNext(timeline)
    }

    override fun onPlayerError(error: PlaybackException) {
        listener.log("onPlayerError: $error")
        listener.errorSubject.onNext(error)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        listener.mediaPlayingSubject.onNext(isPlaying)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        listener.isLoadingSubject.onNext(isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Only the speed is forwarded. A change of pitch alone still emits the same, unchanged
        // speed.
        listener.mediaSpeedChangedSubject.onNext(playbackParameters.speed)
    }

    override fun toString(): String = "PlayerListenerBridge(${listener.tag}, $player)"
}
