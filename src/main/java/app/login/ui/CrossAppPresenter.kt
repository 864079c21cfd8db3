/*
 * Drives a cross-app sign-in from a token result it already holds. It exposes lazily read profile
 * fields, and on sign-in it exchanges the token for a login and reports progress and success to
 * view.
 */
package app.login.ui

import app.auth3.AuthenticationType as LoginMethod
import io.reactivex.rxjava3.kotlin.addTo
import app.auth.AuthToken as TokenResult
import com.meldetor.shared.AppConstants
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import login2.LoginSuccess
import login2.LoginUseCase

internal class CrossAppPresenter(
        private val interactor: LoginUseCase,
        private val tokenResult: TokenResult
) {

    /**
     * Each stream reads its field only on subscription and turns null into an empty string.
     */
    val emailStream: Single<String> = Single.fromCallable { tokenResult.thumbnail.orEmpty() }
    val nameStream: Single<String> = Single.fromCallable { tokenResult.firstName.orEmpty() }
    val fullNameStream: Single<String> = Single.fromCallable { tokenResult.username.orEmpty() }

    fun signIn(disposables: CompositeDisposable) {
        view.setSignInProgress(true)

        // The token must be non-null; the !! throws otherwise.
        val token = tokenResult.token!!
        val request = (
                interactor.authService.loginWithCrossAppToken(
                        token,
                        AppConstants.clientIdKey.value,
                        AppConstants.clientSecretKey.value,
                        "basic dcd membership_status user_email choreo_challenge"))

        // Progress is hidden on every result, but only LoginSuccess reaches the view; the
        // subscription joins disposables, so the caller ends it.
        interactor.authenticate(request.singleOrError(), LoginMethod.CROSS_APP)
                .subscribe { event ->
                    view.setSignInProgress(false)
                    if (event is LoginSuccess) view.onLoginSuccess(event.firstName)
                }
                .addTo(disposables)
    }

    /**
     * Must be set before signIn, which touches it first.
     */
    lateinit var view: BaseCrossAppLoginFragment

}
