package app.player

import app.player5.PlayerEventHandler
import com.meldetor.player.audio.model.AudioTrack
import logging.DebugLog
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Side effects of the player session controller's streams, chosen by kind: 1 is handed the
 * session's subscriptions once they are rebuilt for a new session id (it adds the play reports); 0, 3 and 4 see what the
 * session update, session-by-id and current-session observers emit.
 */
class PlayerSessionCallback(val owner: PlayerSessionController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> reportPlays(value as CompositeSubscription)
            0 -> DebugLog.debug(TAG, "session playing: $value")
            3 -> DebugLog.debug(TAG, "session repeat mode: $value")
            else -> DebugLog.debug(TAG, "current session repeat mode: $value")
        }
    }

    /**
     * Kind 1: the play reports and play analytics of the new session (what PlayerActionHandler's branch 1 wired),
     * added to the session's subscriptions so they end with it. Each new current track is first logged to
     * analytics (PlayerEventHandler kind 6) and then queued as a play (kind 1: FenmeLioController's audio
     * subject, then the media-plays database and the upload job); a track that starts while a cast route is
     * ready is also logged as pushed to that device (kinds 2, 3, 4).
     */
    private fun reportPlays(subscriptions: CompositeSubscription) {
        val tracker = owner.playerAnalytics
        @Suppress("UNCHECKED_CAST")
        val tracks = (owner.audioSessionManager.getCurrentSongChanges() as Observable<AudioTrack?>).distinctUntilChanged()
        subscriptions.add(
            tracks.doOnNext { PlayerEventHandler(tracker, 6).invoke(it) }
                .subscribe({ PlayerEventHandler(tracker, 1).invoke(it) }, { DebugLog.debug(TAG, "play report stream failed: $it") })
        )
        subscriptions.add(
            tracks.filter { it != null }
                .observeOn(owner.uiScheduler)
                .filter { PlayerEventHandler(tracker, 2).invoke(it) as Boolean }
                .map { PlayerEventHandler(tracker, 3).invoke(it) }
                .subscribe({ PlayerEventHandler(tracker, 4).invoke(it) }, { DebugLog.debug(TAG, "push-to-device stream failed: $it") })
        )
    }

    companion object {
        const val TAG = "PlayerSessionController"
    }
}
