/*
 * Adapts a cast player to the base streams. When the player goes idle with idle reason 1, the
 * state is published as ENDED. lastWindowIndex is used to detect the start of a new item, both
 * when the state becomes READY and on position discontinuities. A discontinuity caused by a new
 * window or a removal also emits on mediaSourceSubject, which restarts the isLoading stream.
 */
package playback.listeners

import androidx.media3.cast.CastPlayer as CastPlayerControls
import api.error.Logger2
import androidx.media3.common.Player
import androidx.media3.common.Player.PositionInfo
import androidx.media3.common.Tracks
import kotlin.Unit

class PlaybackLogger(val player: CastPlayerControls, tag: String, logger: Logger2?): BasePlayerListener(player, tag, logger) {

    /**
     * -1 means no window has been seen yet, so the first valid non-idle index counts as new.
     */
    var lastWindowIndex = -1

    override fun playbackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // The result is ignored here; only the trackChangesSubject emission matters.
            checkNewWindow()
        }

        var realState = playbackState
        if (playbackState == Player.STATE_IDLE) {
            val reason = player.idleReason
            log("idle reason: $reason")
            if (reason != null) {
                // an idle reason of 1 is reported as ended
                if (reason == 1) {
                    realState = Player.STATE_ENDED
                }
            }
        }

        // For example, IDLE with idle reason 1 is published as STATE_ENDED.
        eventSubject.onNext(realState)
        log("Playback state (original $playbackState) (real $realState)")
    }

    override fun positionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        // checkNewWindow runs first, so lastWindowIndex is updated even when the reason is a
        // removal. Going from window 0 to window 1 while not idle emits on trackChangesSubject,
        // then on mediaSourceSubject.
        if (checkNewWindow() || reason == Player.DISCONTINUITY_REASON_REMOVE) {
            mediaSourceSubject.onNext(Unit)
        }
    }

    override fun tracksChanged(tracksInfo: Tracks) {}

    fun checkNewWindow(): Boolean {
        val windowIndex = player.currentWindowIndex
        if (windowIndex < 0) {
            return false
        }
        // An unchanged index, or an idle player, returns false without storing the index, so a
        // change made while idle is picked up later.
        if (windowIndex != lastWindowIndex && player.playbackState != Player.STATE_IDLE) {
            lastWindowIndex = windowIndex
            trackChangesSubject.onNext(Unit)
            return true
        }
        return false
    }
}
