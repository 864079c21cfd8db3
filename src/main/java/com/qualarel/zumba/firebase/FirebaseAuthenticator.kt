/*
 * Signs the app into Firebase with a token fetched from the backend API for the stored user id,
 * and splits the outcome into separate success and error streams. Each loginToFirebase() call
 * pushes a trigger that runs on the network scheduler: take the current user id, request a token,
 * sign in, then refresh the token if needed. The chain is shared, so all subscribers reuse one
 * run. Network-connection failures are kept off the error stream; instead, the chain waits for the
 * network to return and then triggers the login again.
 */
package com.qualarel.zumba.firebase

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.FirebaseTokenRequest
import com.qualarel.zumba.api.model.FirebaseTokenResponse
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.switchMapSuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.NetworkUtils
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

@Singleton class FirebaseAuthenticator @Inject constructor(val apiService: ApiService,
                                                           userPreferences: UserPreferences,
                                                           @NetworkScheduler val networkScheduler: Scheduler,
                                                           rxAuth: FirebaseRxAuth,
                                                           networkObservableProvider: NetworkObservableProvider) {

    companion object {
        const val TAG = "FirebaseAuthenticator"
    }

    /**
     * The values pushed here carry no data; each one only requests a new login attempt.
     */
    private val loginToFirebase = PublishSubject.create<Any>()
    private val loginToFirebaseObservable: Observable<ResponseOrError<Unit>>
    val loginToFirebaseErrorObservable: Observable<Throwable>
    val loginToFirebaseSuccess: Observable<Unit>

    private val networkIssueObservable: Observable<Throwable>
    private val retryOnNetworkBecameActive: Observable<NetworkObservableProvider.NetworkStatus>

    init {
        // switchMap drops any login still in flight when a new trigger arrives, and take(1) reads
        // only the user id current at that moment.
        loginToFirebaseObservable = loginToFirebase
                .observeOn(networkScheduler)
                .switchMap { userPreferences.userIdObservable.take(1) }
                .switchMap { getFirebaseTokenFromApi(it) }
                .switchMapSuccess { rxAuth.signInToFirebase(it.token) }
                .switchMapSuccess {
                    // startWith emits the sign-in result first, so subscribers see success before
                    // any refresh outcome.
                    rxAuth.refreshTokenIfNeeded()
                            .startWith(ResponseOrError.fromData(it))
                }
                .share()

        networkIssueObservable = loginToFirebaseObservable.onlyError()
                .filter { NetworkUtils.firebaseInternetConnectionError(it) }

        // After a connection error, waits for the next status change that reports an available network
        retryOnNetworkBecameActive = networkIssueObservable
                .switchMap {
                    networkObservableProvider.networkObservable()
                            .skip(1)
                            .filter { it.isNetwork }
                            .take(1)
                }

        // Only errors other than connection failures reach this stream, and each one is logged
        // before being passed on.
        loginToFirebaseErrorObservable = loginToFirebaseObservable.onlyError()
                .filter { !NetworkUtils.firebaseInternetConnectionError(it) }
                .doOnNext { LogHelper.logThrowableAndCrashlytics(TAG, "with error: ", it) }

        loginToFirebaseSuccess = loginToFirebaseObservable.onlySuccess()

        // This subscription is made in init and lasts as long as the object. A connection error
        // followed by the network returning calls loginToFirebase() again.
        retryOnNetworkBecameActive.subscribe { loginToFirebase() }
    }

    private fun getFirebaseTokenFromApi(userId: String): Observable<ResponseOrError<FirebaseTokenResponse>> {
        return apiService.getFirebaseToken(FirebaseTokenRequest(userId)).toResponseOrError()
    }

    fun loginToFirebase() {
        loginToFirebase.onNext(Any())
    }

}
