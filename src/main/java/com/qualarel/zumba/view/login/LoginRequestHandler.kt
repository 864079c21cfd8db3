package com.qualarel.zumba.view.login

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Runs one login request at a time. A new request cancels the one in flight; a success emits the
 * signed-in user's first name on [successes].
 */
class LoginRequestHandler {

    private val successSubject = PublishSubject.create<String>()

    val successes: Observable<String> = successSubject.hide()

    /** The request in flight, or null when none is running. */
    var currentRequest: Cancellable? = null
        private set

    fun run(request: Single<String>) {
        currentRequest?.cancel()
        val disposable = request.subscribe(
            { firstName ->
                currentRequest = null
                successSubject.onNext(firstName)
            },
            { currentRequest = null }
        )
        currentRequest = if (disposable.isDisposed) null else Cancellable { disposable.dispose() }
    }
}
