package playback.listeners

import androidx.media3.exoplayer.ExoPlayer
import api.error.Logger2
import androidx.media3.common.Player
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.Tracks
import kotlin.Unit

class PlayerEventsLogger @JvmOverloads constructor(player: ExoPlayer,
                                                   tag: String = "LocalPlayerEvents-$player",
                                                   logger: Logger2? = null) : BasePlayerListener(player, tag, logger){
    override fun playbackStateChanged(playbackState: Int) {
        // The raw state is published before logging. A state outside the four known ones is still
        // emitted, and it is logged as "unknown".
        eventSubject.onNext(playbackState)
        log("Player state: " + when (playbackState) {
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_ENDED -> "ENDED"
            Player.STATE_READY -> "READY"
            Player.STATE_IDLE -> "IDLE"
            else -> "unknown"
        })
    }

    override fun positionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        // Moving from window 2 to window 3 emits for any reason. A seek within the same window
        // emits nothing unless the reason is an automatic transition.
        if (newPosition.windowIndex != oldPosition.windowIndex || reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            trackChangesSubject.onNext(Unit)
        }
    }

    /** What a tracks change shows: [isSettingVisible] while a video track is selected (the video is on screen). */
    data class InternalState(val isSettingVisible: Boolean)

    override fun tracksChanged(tracksInfo: Tracks) {
        /**
         * This emits on every call where any track group is selected, so repeated track changes
         * restart the isLoading stream each time.
         */
        if (tracksInfo.groups.any { it.isSelected }) {
            log("onTracksChanged, track selected")
            mediaSourceSubject.onNext(Unit)
        }
    }
}
