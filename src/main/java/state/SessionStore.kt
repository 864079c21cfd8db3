package state

import app.audio.session.AudioSession
import rx.Observable

/**
 * What the audio session plays, seen from a screen: the repeat mode of the current session or of one session (what the
 * repeat button and the mini player's next button read) and whether one session plays.
 */
class SessionStore(private val session: AudioSession) {

    /** The repeat mode of the current session; switches with the session. */
    val currentSession: Observable<*>
        get() = session.currentSessionId.switchMap { sessionId -> session.audioPlayer.options.getRepeatModeFlow(sessionId) }

    /** The repeat mode of the session with [sessionId] and its changes. */
    fun observeSession(sessionId: String): Observable<*> = session.audioPlayer.options.getRepeatModeFlow(sessionId)

    /** True while the session with [sessionId] is the current one and plays. */
    fun observeSessionStatus(sessionId: String): Observable<Boolean> =
        Observable.combineLatest(session.currentSessionId, session.isPlayingObservable) { currentId, isPlaying ->
            currentId == sessionId && isPlaying
        }
}
