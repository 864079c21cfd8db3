/*
 * Gates a response stream on the user's stored token, swapping it for a not-logged-in error
 * whenever the token is null.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.preferences.UserPreferences

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class AuthDao @Inject constructor(
        userPreferences: UserPreferences,
        @NetworkScheduler private val networkScheduler: Scheduler
){

    /**
     * Shares one upstream token subscription among all callers and replays the latest token to
     * each new subscriber.
     */
    private val tokenObservable: Observable<String> =
            userPreferences
                    .tokenObservable
                    .subscribeOn(networkScheduler)
                    .observeOn(networkScheduler)
                    .replay(1)
                    .autoConnect()

    fun <T> assertAuthorized(): Observable.Transformer<ResponseOrError<T>, ResponseOrError<T>> =
            Observable.Transformer { t ->
                tokenObservable.switchMap {
                    if (it != null)
                        t
                    else
                        Observable.just(ResponseOrError.fromError(UserNotLoggedInError()))
                }
                        .subscribeOn(networkScheduler)
            }
}
