package com.meldetor.player.session

import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Holds the session the media service serves; a new session replaces the previous one.
 */
@Singleton
class CurrentSessionHolder @Inject constructor() {
    private val sessionSubject = BehaviorSubject.create<CurrentSession?>(null as CurrentSession?)

    /** Emits the current session (null when none) to each subscriber first. */
    val sessionStream: Observable<CurrentSession?> = sessionSubject.distinctUntilChanged()

    fun current(): CurrentSession? = sessionSubject.value

    fun attach(session: CurrentSession) {
        sessionSubject.onNext(session)
    }

    /** Clears the current session only when it is the given one. */
    fun release(session: CurrentSession) {
        if (sessionSubject.value === session) sessionSubject.onNext(null)
    }
}
