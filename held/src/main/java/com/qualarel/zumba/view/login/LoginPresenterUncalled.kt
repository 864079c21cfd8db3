/*
 * Drives the login screen. It checks the email and password, then calls the login API with either
 * those credentials or a Facebook access token. It saves the returned access token, fetches the
 * user once and sends the outcome to a LoginDelegate. register must run before any login method,
 * because delegate is lateinit. Each attempt builds shared replay(1).refCount() streams, so its
 * success and error branches read one upstream request instead of each starting their own. The
 * SerialSubscription swaps out and unsubscribes the previous attempt.
 */
package com.qualarel.zumba.view.login

import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.model.UserType
import qualarel.com.zumbacommons.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.FacebookCancelException
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.LoginResponse
import com.qualarel.zumba.dao.Source
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.CrashlyticsHelper
import com.qualarel.zumba.utils.ErrorHandler
import com.qualarel.zumba.utils.FacebookManager
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.utils.LogoutHelper
import com.facebook.AccessToken
import com.google.common.base.Strings

import javax.inject.Inject

import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.functions.Func2
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.SerialSubscription
import rx.subscriptions.Subscriptions

class LoginPresenter @Inject constructor(private val apiService: ApiService,
                          @UiScheduler private val uiScheduler: Scheduler,
                          @NetworkScheduler private val networkScheduler: Scheduler,
                          private val userPreferences: UserPreferences,
                          private val facebookManager: FacebookManager,
                          private val logoutHelper: LogoutHelper,
                          private val analytics: Analytics,
                          private val userDao: UserDao) {

    /**
     * Set only by register; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: LoginDelegate

    private val usernameInputSubject = PublishSubject.create<CharSequence>()
    private val passwordInputSubject = PublishSubject.create<CharSequence>()
    /**
     * Holds only the latest attempt's subscription; set() unsubscribes whatever it held before.
     */
    private val subscriptions = SerialSubscription()
    /**
     * Emits only after both subjects have emitted once. For example, username "a" with password ""
     * gives false, and then password "x" gives true. distinctUntilChanged drops the repeated trues
     * while the user keeps typing.
     */
    private val enableSignInObservable = Observable.combineLatest(usernameInputSubject, passwordInputSubject,
            Func2 { username: CharSequence, password: CharSequence -> username.isNotEmpty() && password.isNotEmpty() })
            .distinctUntilChanged()

    fun register(loginDelegate: LoginDelegate) {
        this.delegate = loginDelegate
    }

    fun login(email: String?, password: String?) {
        // areDataValid checks both fields before returning, so both field errors can show at once;
        // the request runs only when both are non-empty.
        if (areDataValid(email, password)) {
            delegate.showProgress(true)

            // The API call starts when the first branch below subscribes; replay(1) hands that
            // same result to later subscribers instead of calling the API again.
            val response = apiService.login(email, password,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    "basic dcd membership_status user_email")
                    .toResponseOrError()
                    .subscribeOn(networkScheduler)
                    .observeOn(uiScheduler)
                    .replay(1)
                    .refCount()

            // Shared as well, so the token is saved and the user fetched once, even though two
            // branches subscribe.
            val completeLoginSequence = loginAndSaveUser(response)
                    .replay(1)
                    .refCount()

            // On success, the user id is stored and logged, then checkUserPermissions runs. Errors
            // from the login call and from the user fetch both end in loginFailed, because
            // loginAndSaveUser drops the login call's errors.
            val subscription = CompositeSubscription(
                    completeLoginSequence
                            .onlySuccess()
                            .doOnNext {
                                userPreferences.setUserId(it.id)
                                analytics.sendOnSignIn(true, it.id)
                                CrashlyticsHelper.setUserInfo(it, false)
                            }
                            .subscribe { checkUserPermissions(it) },
                    completeLoginSequence.onlyError()
                            .mergeWith(response.onlyError())
                            .subscribe { loginFailed(it) }
            )

            // Cancels any attempt still running.
            subscriptions.set(subscription)
        }
    }

    internal fun loginToFacebook() {
        delegate.showProgress(true)
        val accessTokenObservable = facebookManager.loginObservable()
                .replay(1)
                .refCount()

        val zinApiRequest = accessTokenObservable
                .compose(ResponseOrError.onlySuccess<AccessToken>())
                .switchMap({
                    apiService.loginFacebook(it.token,
                            "YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET",
                            "basic dcd membership_status user_email")
                            .toResponseOrError()
                            .subscribeOn(networkScheduler)
                            .observeOn(uiScheduler)
                })
                .replay(1)
                .refCount()

        val completeLoginSequence = loginAndSaveUser(zinApiRequest)
                .replay(1)
                .refCount()

        // Three branches: success, a shared error handler for all three stages, and a filter that
        // shows the not-connected dialog only for error code 403 from the API call.
        val subscription = CompositeSubscription(
                completeLoginSequence
                        .onlySuccess()
                        .doOnNext {
                            userPreferences.setUserId(it.id)
                            analytics.sendOnSignIn(false, it.id)
                            CrashlyticsHelper.setUserInfo(it, true)
                        }
                        .subscribe { checkUserPermissions(it) },
                completeLoginSequence
                        .onlyError()
                        .mergeWith(zinApiRequest.onlyError())
                        .mergeWith(accessTokenObservable.onlyError())
                        .subscribe {
                            delegate.showProgress(false)
                            val errorCodeOrNull = ErrorHandler.getErrorCodeOrNull(it)
                            // A user cancel and a 403 only hide the progress indicator. Any other
                            // error is shown, and the Facebook session is logged out.
                            if (it !is FacebookCancelException
                                    && errorCodeOrNull != ERROR_FB_ACCOUNT_NOT_CONNECTED_TO_ZIN) {
                                delegate.showApiError(it)
                                FacebookManager.logOutFromFacebook()
                            }
                        },
                zinApiRequest.onlyError()
                        .filter { ErrorHandler.getErrorCodeOrNull(it) == ERROR_FB_ACCOUNT_NOT_CONNECTED_TO_ZIN }
                        .subscribe { delegate.showFBNotConnectedDialog() }
        )

        subscriptions.set(subscription)
    }

    private fun logoutUser() {
        userPreferences.logout()
    }

    /**
     * Error items from the input are discarded here, so callers merge them back in. Each success
     * stores the token, then switches to a single user fetch from Source.REQUEST; take(1)
     * completes the stream after the first item.
     */
    private fun loginAndSaveUser(observable: Observable<ResponseOrError<LoginResponse>>): Observable<ResponseOrError<UserResponse>> =
            observable
                    .onlySuccess()
                    .doOnNext {
                        userPreferences.saveAccessToken(it)
                    }
                    .switchMap {
                        userDao.getUser(Source.REQUEST)
                                .take(1)
                    }

    private fun checkUserPermissions(userResponse: UserResponse) {
        delegate.showProgress(false)
        // BASE users succeed, DELINQUENT users see the expiry dialog, and every other type is
        // logged out with Reason.IGNORE before the error is shown.
        when (userResponse.userType) {
            // A null firstName becomes an empty string.
            UserType.BASE -> delegate.showSuccess(userResponse.firstName ?: "")
            UserType.DELINQUENT -> delegate.showSubscriptionExpiredDialog()
            else -> {
                logoutHelper.logout(LogoutHelper.Reason.IGNORE)
                delegate.showUserNotValidError()
            }
        }
    }

    /**
     * The error reaches the delegate first, then the progress indicator is hidden and the
     * throwable is logged.
     */
    private fun loginFailed(throwable: Throwable) {
        delegate.showApiError(throwable)
        delegate.showProgress(false)
        LogHelper.logThrowableAndCrashlytics("Login", "Login API error", throwable)
    }

    private fun areDataValid(email: String?, password: String?): Boolean {
        var valuesAreValid = true

        if (Strings.isNullOrEmpty(email)) {
            delegate.showEmailError()
            valuesAreValid = false
        }

        if (Strings.isNullOrEmpty(password)) {
            delegate.showPasswordError()
            valuesAreValid = false
        }
        return valuesAreValid
    }

    /**
     * Setting empty first unsubscribes the current attempt. After unsubscribe(), any later set()
     * on this SerialSubscription unsubscribes the new value at once.
     */
    internal fun unregister() {
        subscriptions.set(Subscriptions.empty())
        subscriptions.unsubscribe()
    }

    companion object {
        /**
         * Used both to silence the generic Facebook error path and to trigger
         * showFBNotConnectedDialog.
         */
        const val ERROR_FB_ACCOUNT_NOT_CONNECTED_TO_ZIN = 403
    }

    /**
     * Exposed as an Observer so the view can push text changes into the subject.
     */
    internal fun passwordInputObserver(): Observer<CharSequence> = passwordInputSubject

    internal fun usernameInputObserver(): Observer<CharSequence> = usernameInputSubject

    internal fun enableSignInObservable(): Observable<Boolean> = enableSignInObservable

    /**
     * Callbacks the presenter drives on the UI scheduler for field errors, progress, results and
     * dialogs.
     */
    interface LoginDelegate {
        fun showUserNotValidError()

        fun showEmailError()

        fun showPasswordError()

        fun showApiError(throwable: Throwable)

        fun showProgress(show: Boolean)

        fun showSuccess(userName: String)

        fun showSubscriptionExpiredDialog()

        fun showFBNotConnectedDialog()
    }
}
