package login2

import app.auth.TokenResult
import app.auth3.AuthenticationType
import app.auth3.PasswordInvalidError
import app.error.mapping.toErrorWrapper
import app.signin.SignInProvider
import com.meldetor.shared.AppConstants
import qualarel.com.zumbacommons.api.model.ThirdPartyLoginRequest
import app.preferences.UserPreferences2
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.service.UserApi
import retrofit2.HttpException

/**
 * Signs the user in: saves the tokens the server returns, then loads the user to greet them.
 */
class LoginUseCase(
    val userApi: UserApi,
    val authService: AuthService,
    val userPreferences: UserPreferences2,
    val uiScheduler: Scheduler
) {

    /** Email and password sign-in (form-encoded, see UserApi.login). */
    fun login(username: String, password: String, clientId: String, clientSecret: String, scope: String): Single<Event> =
        authenticate(userApi.login(username, password, clientId, clientSecret, scope).toV3Single(), AuthenticationType.PASSWORD)
            .map { event ->
                // A refused email and password (HTTP 401) shows under the password field.
                val cause = (event as? LoginError)?.error?.throwable
                if (cause is HttpException && cause.code() == 401) LoginError(PasswordInvalidError(cause)) else event
            }

    /**
     * Sign-in with a provider's token (Google or Apple id token, Facebook access token), posted as
     * a JSON body to user/authenticate with the app's client credentials.
     */
    fun loginWithProvider(tokenResult: TokenResult, provider: SignInProvider): Single<Event> {
        val token = tokenResult.token
        val request = ThirdPartyLoginRequest(
            AppConstants.clientIdKey.value,
            AppConstants.clientSecretKey.value,
            "basic dcd membership_status user_email choreo_challenge",
            facebookToken = token.takeIf { provider == SignInProvider.Facebook },
            googleIdToken = token.takeIf { provider == SignInProvider.Google },
            appleIdToken = token.takeIf { provider == SignInProvider.Apple },
        )
        return authenticate(authService.authenticateThirdParty(request).singleOrError(), AuthenticationType.PASSWORD)
    }

    /**
     * Saves the tokens of a successful response and loads the user; a 403 at either step means the
     * subscription has ended, any other error becomes [LoginError]. Never fails. The requests run
     * on the IO scheduler and the event arrives on [uiScheduler].
     */
    fun authenticate(response: Single<LoginResponse>, type: AuthenticationType): Single<Event> =
        response
            .subscribeOn(Schedulers.io())
            .doOnSuccess { userPreferences.saveLoginResponse(it) }
            .flatMap { userApi.user().toV3Single() }
            .map<Event> { user ->
                userPreferences.userId = user.id
                userPreferences.userEmail = user.emailAddress
                lastAuthenticationType = type
                LoginSuccess(user.firstName ?: "")
            }
            .onErrorReturn { error ->
                if (error is HttpException && error.code() == 403) SubscriptionExpired else LoginError(error.toErrorWrapper())
            }
            .observeOn(uiScheduler)

    /** How the current session was opened; null until a sign-in succeeds. */
    var lastAuthenticationType: AuthenticationType? = null
        private set

    /** The first item of an RxJava 1 stream as an RxJava 3 Single; disposing unsubscribes. */
    private fun <T : Any> rx.Observable<T>.toV3Single(): Single<T> = Single.create { emitter ->
        val subscription = toSingle().subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        emitter.setCancellable { subscription.unsubscribe() }
    }
}
