package mediasession

import com.qualarel.zumba.session.MediaSession
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Audio playback session: the player's state, queue, current song, session id and error streams,
 * its session handle, controls and queue source, and stop; a session the session holder and the
 * remote routes take like any other.
 */
interface AudioMediaSession : MediaSession {
    fun getPlayerStateChanges(): Observable<*>

    fun getQueueChanges(): Observable<*>

    fun getCurrentSongChanges(): Observable<*>

    /** True while a session id is set. */
    fun getSessionIdChanges(): Observable<*>

    fun getSessionHandle(): Any

    fun getSessionSubject(): PublishSubject<*>

    fun getPlayer(): Any

    fun getQueueSource(): Any

    fun getErrorChanges(): Observable<*>

    /** Ends the session; with stopService the media service is stopped too. */
    fun stop(stopService: Boolean)
}
