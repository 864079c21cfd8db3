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
}
