/*
 * Drives a login screen by combining text input, stored credentials and sign-in feature flags into
 * Rx streams, and by reacting to login events through the delegate fragment. The two input
 * processors feed uniqueState, and together with the credential stream they feed stateSubject from
 * init. signInResults reports whether any social sign-in flag is on. handleTokenResult starts a
 * provider login, shows progress, and passes each resulting event to handleEvent, which updates
 * the UI or signs the provider out. The delegate must be assigned before either handler runs, and
 * handleTokenResult's subscriptions are kept in disposables.
 */
package app.auth3

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.auth.TokenResult
import app.featureflags.FeatureFlagRouter
import app.credentials.SingleCredential
import app.credentials.SmartLockManager
import features.FeatureFlag
import app.login2.CredentialsLoginFragment
import app.signin.SignInProvider
import app.views.findContentView
import auth.keys.AuthKeyDefaults
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import login.SharedInstanceHolder
import login2.Event
import login2.LoginError
import login2.LoginNotice
import login2.LoginSuccess
import login2.LoginUseCase
import login2.SubscriptionExpired

class LoginPresenter(
    val smartLockManager: SmartLockManager,
    val loginInteractor: LoginUseCase,
    val featureFlagRouter: FeatureFlagRouter,
    uiScheduler: Scheduler
) {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and the handlers
     * cast it to CredentialsLoginFragment, which throws ClassCastException for any other fragment.
     */
    lateinit var delegate: BaseLoginFragment

    /**
     * Publish processors keep no value, so input pushed before a subscriber attaches is lost to
     * it.
     */
    val firstInputSubject = PublishProcessor.create<String>()
    val secondInputSubject = PublishProcessor.create<String>()

    val thirdInputSubject = PublishProcessor.create<Any>()

    /**
     * Starts at false and replays its latest value to new subscribers; init feeds it the
     * credential-match result.
     */
    val stateSubject = BehaviorProcessor.createDefault(false)
    val disposables = CompositeDisposable()

    /**
     * Emits nothing until both inputs have emitted once. For example, "a@b" with "" gives false,
     * then "x" as the password gives true, and a further non-blank edit gives true again, which
     * distinctUntilChanged drops.
     */
    val uniqueState = Observables.combineLatest(
        firstInputSubject.toObservable(),
        secondInputSubject.toObservable()
    ) { email, password -> email.isNotBlank() && password.isNotBlank() }
        .distinctUntilChanged()

    /**
     * publish().refCount() shares one upstream subscription among all subscribers, connecting on
     * the first and disconnecting when the last leaves.
     */
    val credentialsFromSmartLock =
        smartLockManager.credentialStream.publish().refCount().observeOn(uiScheduler)

    /**
     * Keeps only the items that CredentialFilter accepts, then converts each one to a
     * SingleCredential.
     */
    val mappedCredentials = credentialsFromSmartLock
        .filter { CredentialFilter.isCredential(it) as Boolean }
        .map { CredentialFilter.asCredential(it) as SingleCredential }

    /**
     * Emits only after all three flags have emitted. For example, Google false, Apple true and
     * Facebook false gives true.
     */
    val signInResults = featureFlagRouter.let { featureFlagRouter ->
        Observable.combineLatest(
            featureFlagRouter.observeFeature(FeatureFlag.SIGN_IN_WITH_GOOGLE),
            featureFlagRouter.observeFeature(FeatureFlag.SIGN_IN_WITH_APPLE),
            featureFlagRouter.observeFeature(FeatureFlag.SIGN_IN_WITH_FACEBOOK),
            Function3<Boolean, Boolean, Boolean, Boolean> { isGoogleSignInEnabled, isAppleSignInEnabled, isFacebookSignInEnabled ->
                isGoogleSignInEnabled || isAppleSignInEnabled || isFacebookSignInEnabled
            }
        )
    }
        .observeOn(uiScheduler)

    init {
        // Writes true into stateSubject when the latest stored credential's login and password
        // equal the latest two inputs. BackpressureStrategy.LATEST keeps only the newest
        // credential when downstream lags.
        Flowables.combineLatest(
            mappedCredentials.toFlowable(BackpressureStrategy.LATEST),
            firstInputSubject,
            secondInputSubject
        ) { credential, email, password -> credential.login == email && credential.password == password }
            .subscribe(stateSubject)
    }

    fun handleEvent(event: Event, provider: SignInProvider?) {
        when (event) {
            is LoginSuccess -> {
                delegate.showFirstName(event.firstName)
            }
            is SubscriptionExpired -> {
                (delegate.mainLoginScreen as LoginActivity).showSubscriptionExpiredDialog()
            }
            is LoginError -> {
                event.error.also {
                    // Errors equal to either of these two values are not shown to the user.
                    if (it != SharedInstanceHolder.instance && it != AuthKeyDefaults.defaultKey) {
                        (delegate as CredentialsLoginFragment).showError(it)
                    }
                }
                // With a null provider, only the error display above happens.
                if (provider != null) {
                    when (provider) {
                        SignInProvider.Google -> {
                            // Initializes the lazy helper before the sign-out
                            delegate.credentialHelperLazy.value
                            val context = delegate.requireContext()
                            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                            // The sign-out Task is not awaited.
                            GoogleSignIn.getClient(context, options).signOut()
                        }
                        SignInProvider.Facebook -> {
                            // Apple has no sign-out step.
                            login.LogoutHelper.logOutAll()
                        }
                        SignInProvider.Apple -> {}
                    }
                }
            }
            is LoginNotice -> {
                // Both the snackbar and its colour come from the activity's content view.
                val activity = delegate.mainLoginScreen as LoginActivity
                val contentView = activity.findContentView()
                val backgroundColor =
                    ContextCompat.getColor(contentView.context, R.color.error_snackbar_background)
                Snackbar.make(
                    contentView,
                    contentView.context.getText(R.string.cannot_use_premium_on_this_device),
                    Snackbar.LENGTH_LONG
                ).apply {
                    // Both the tint list and the background colour are set to the same error
                    // colour.
                    view.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    view.setBackgroundColor(backgroundColor)
                }.show()
            }
        }
    }

    /**
     * Each branch passes the same provider it matched, so the call equals
     * loginWithProvider(tokenResult, logInProvider). Progress is shown before the request and
     * hidden on every emitted event.
     */
    fun handleTokenResult(tokenResult: TokenResult, logInProvider: SignInProvider) {
        (delegate as CredentialsLoginFragment).setProgressVisible(true)
        when (logInProvider) {
            SignInProvider.Google -> {
                loginInteractor.loginWithProvider(tokenResult, SignInProvider.Google)
            }
            SignInProvider.Facebook -> {
                loginInteractor.loginWithProvider(tokenResult, SignInProvider.Facebook)
            }
            SignInProvider.Apple -> {
                loginInteractor.loginWithProvider(tokenResult, SignInProvider.Apple)
            }
        }
            .subscribe { event ->
                (delegate as CredentialsLoginFragment).setProgressVisible(false)
                // Passing logInProvider lets a LoginError sign out of that same provider.
                handleEvent(event, logInProvider)
            }
            .addTo(disposables)
    }
}
