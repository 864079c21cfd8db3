package state

import app.audio.session.AudioSession
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable

/**
 * What the audio session plays, seen from a screen: the current track, the track of one session
 * (null while another session plays) and whether one session plays.
 */
class SessionStore(private val session: AudioSession) {

    /** The track of the active player; switches with the active player. */
    private val activeTrack: Observable<AudioTrack?> =
        session.audioPlayer.playersManager.activePlayerChanges
            .switchMap { player -> player!!.trackStream }

    /** The playing track while a session is active, else null. */
    val currentSession: Observable<AudioTrack?>
        get() = Observable.combineLatest(session.getSessionIdChanges(), activeTrack) { isActive, track ->
            if (isActive) track else null
        }

    /** The playing track while the session with [sessionId] is the current one, else null. */
    fun observeSession(sessionId: String): Observable<AudioTrack?> =
        Observable.combineLatest(session.currentSessionId, activeTrack) { currentId, track ->
            if (currentId == sessionId) track else null
        }

    /** True while the session with [sessionId] is the current one and plays. */
    fun observeSessionStatus(sessionId: String): Observable<Boolean> =
        Observable.combineLatest(session.currentSessionId, session.isPlayingObservable) { currentId, isPlaying ->
            currentId == sessionId && isPlaying
        }
}
