package com.qualarel.zumba.session

import com.qualarel.zumba.extensions.log
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.PublishSubject

@Singleton
class MediaSessionHolder @Inject constructor() {

    var session: MediaSession? = null
        set(value) {
            log("MediaSessionHolder", "session set to: $value")

            field = value

            // Setting null clears the field but emits nothing, so subscribers keep the last
            // session.
            value?.apply {
                sessionSubject.onNext(this)
            }
        }

    /**
     * Subscribers only receive sessions set after they subscribe.
     */
    private val sessionSubject = PublishSubject.create<MediaSession>()
    val sessionObservable: Observable<MediaSession> = sessionSubject

    /** Same as [session]. */
    var currentSession: MediaSession?
        get() = session
        set(value) {
            session = value
        }

    /** The last audio and video sessions attached; the player screens make them current. */
    var audioSession: MediaSession? = null
    var videoSession: MediaSession? = null

    /** Same as [sessionObservable]. */
    val sessionStream: Observable<MediaSession> get() = sessionObservable
    val sessions: Observable<MediaSession> get() = sessionObservable
    val sessionUpdates: Observable<MediaSession> get() = sessionObservable

    fun getMediaSession(): MediaSession? = session

    fun current(): MediaSession? = session

    /** Makes [mediaSession] the current session. */
    fun attach(mediaSession: MediaSession) {
        session = mediaSession
    }

    /** Clears the current session only when it is [mediaSession]. */
    fun releaseSession(mediaSession: Any) {
        if (session === mediaSession) session = null
    }

    /** Makes [mediaSession] current and remembers it as the audio session. */
    fun attachAudio(mediaSession: MediaSession) {
        audioSession = mediaSession
        session = mediaSession
    }

    /** Makes [mediaSession] current and remembers it as the video session. */
    fun attachVideo(mediaSession: MediaSession) {
        videoSession = mediaSession
        session = mediaSession
    }

    fun unregister(mediaSession: Any) = releaseSession(mediaSession)
}
