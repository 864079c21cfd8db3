package app.login.ui

import app.auth3.LoginMethod
import app.util.addTo
import app.util.handleApiErrors
import com.meldetor.ipc.model.TokenResult
import com.meldetor.shared.AppConstants
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import login2.LoginUseCase

internal class CrossAppPresenter(
        private val interactor: LoginUseCase,
        private val tokenResult: TokenResult
) {

    /**
     * fromCallable reads the token result on each subscription, not at construction.
     */
    val emailStream: Single<String> = Single.fromCallable { tokenResult.email }
    val nameStream: Single<String> = Single.fromCallable { tokenResult.firstName }
    val fullNameStream: Single<String> = Single.fromCallable { tokenResult.fullName }

    fun signIn(disposables: CompositeDisposable) {
        view.setSignInProgress(true)

        // The token must be non-null, or this throws after progress is already shown.
        val token = tokenResult.token!!
        val apiClient = interactor.apiClient
        val request = apiClient.execute(
                apiClient.services.authService.loginWithCrossAppToken(
                        token,
                        AppConstants.clientIdKey.value,
                        AppConstants.clientSecretKey.value,
                        "basic dcd membership_status user_email choreo_challenge"))

        interactor.login(request.handleApiErrors(), LoginMethod.CROSS_APP)
                .subscribe { view.setSignInProgress(false) }
                .addTo(disposables)
    }

    /**
     * Must be assigned before signIn, which uses it on its first line.
     */
    lateinit var view: CrossAppLoginFragment

}
