/*
 * Keeps the server's copy of the Firebase notification token in step with the value stored in
 * UserPreferences, and lets callers delete it. The init block subscribes to the preference stream
 * as soon as the singleton is built, so each non-empty token is uploaded without any caller
 * asking; a failed upload clears the stored token and is logged. removeFirebaseToken works on
 * demand, takes the user's access token for the authorization header, and delivers its result on
 * the UI scheduler.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.Headers
import com.qualarel.zumba.api.model.FirebaseNotificationsToken
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.retryWithBackoffOrOnNetworkActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.LogHelper
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler

@Singleton
class NotificationsTokenDao @Inject constructor(
        internal val service: ApiService,
        internal val userPreferences: UserPreferences,
        internal val networkObservableProvider: NetworkObservableProvider,
        @UiScheduler internal val uiScheduler: Scheduler,
        @NetworkScheduler internal val networkScheduler: Scheduler) {

    init {
        // The filter drops both null and empty tokens, since null?.isEmpty() yields null, which is
        // not equal to false; switchMap then abandons an in-flight upload when a newer token
        // arrives.
        userPreferences.firebaseTokenObservable
                .filter { fireToken -> fireToken?.isEmpty() == false }
                .switchMap { fireToken ->
                    service.updateNotificationToken(FirebaseNotificationsToken(fireToken!!))
                            .subscribeOn(networkScheduler)
                            .retryWithBackoffOrOnNetworkActive(networkObservableProvider)
                            .doOnError { e ->
                                userPreferences.updateFirebaseToken(null)
                                log("NotificationsTokenDao", "Firebase token cleared because of: "+e)
                            }
                            .toResponseOrError()
                }
                .subscribe {
                    // Failures reach this handler as values with isError set, because
                    // toResponseOrError comes after doOnError, so here they are only logged.
                    if (it.isError) {
                        LogHelper.logThrowableAndCrashlytics("NOTIFICATIONS", "Problem with update firebase token ", it.error())
                    }
                }
    }

    /**
     * No retry operator is applied here, unlike the upload in init.
     */
    fun removeFirebaseToken(accessToken: String, firebaseToken: String): Observable<ResponseOrError<ResponseBody>> =
            service.deleteNotificationToken(
                    Headers.getAuthorizationHeaderValue(accessToken),
                    firebaseToken)
                    .subscribeOn(networkScheduler)
                    .observeOn(uiScheduler)
                    .toResponseOrError()
}
