/*
 * Base fragment for the email and password login form: it inflates a shared layout, creates its
 * collaborators lazily, and wires view and presenter streams once the view exists. onViewCreated
 * makes this fragment the LoginPresenter's delegate. It subscribes presenter streams into the
 * presenter's disposables and view streams (throttled clicks, text changes) into its own. It also
 * registers a Facebook login callback and a credential launcher. onActivityResult sends each
 * result to the Facebook callback registries first, then handles request code 1, the Smart Lock
 * resolution started by PresenterEventHandler. onDestroyView clears both disposable sets so the
 * next onViewCreated can subscribe again.
 */
package app.auth3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import app.binding.widget.WidgetValueObservable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.either.BreakTimeValue
import com.facebook.login.LoginManager as BaseInterface
import app.facebook.LoginCallback
import app.facebookcallbacks.FacebookCallbackAdapter
import app.feature.config.ActivityLauncher
import app.feature.config.ObserverRegistry
import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset as RequestCode
import login.LoginModule
import app.mappers.FunctionMapper
import app.operators.FilterObservable
import Pi.MapObservable
import app.predicates.FunctionPredicate
import app.resultcallbacks.ActivityResultAdapter
import app.rxadapters.ConsumerAdapter
import app.support.UiUtils
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions
import app.analytics2.ScreenView
import auth.keys.KeyHolder
import billing.prompt.MainLoginScreen
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.facebook.FacebookException
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import login.LogoutHelper
import login2.FirstNameListener
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

abstract class BaseLoginFragment: Fragment(), FirstNameListener {
    /**
     * Each collaborator is built on the first read of value and cast where it is used: argument 0
     * to LoginModule, 1 to LoginPresenter, 2 to KeyHolder, 3 to LogoutHelper, 6 to
     * AnalyticsTracker; PresenterEventHandler reads 5 as LogUtils.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 0))
    val loginDelegateLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 1))
    val credentialHelperLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 2))
    val facebookHelperLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 3))
    val trackingLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 4))
    val loggerLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 5))
    val viewStateLazy: Lazy<Any?> = lazy(LoginDependencyProvider(this, 6))
    /**
     * Holds only the view subscriptions made in onViewCreated; presenter-stream subscriptions go
     * into the presenter's own CompositeDisposable.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set in onViewCreated, so calling showFirstName before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainLoginScreen: MainLoginScreen

    /**
     * Throws ClassCastException if the host implements MainLoginScreen but is not a LoginActivity.
     */
    override fun showFirstName(firstName: String) {
        (mainLoginScreen as LoginActivity).onLoginSuccess(firstName)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook CallbackManager registry is checked first; only on a miss is the shared
        // ObserverRegistry consulted, under its own lock. This dispatch runs for every request
        // code, including 1.
        val facebookCallback: ActivityLauncher? =
            (facebookHelperLazy.value as LogoutHelper).helper.registry.get(requestCode) as ActivityLauncher?
        if (facebookCallback == null) {
            // Fall back to callbacks registered for every callback manager
            val sharedCallback: ActivityLauncher? = synchronized(ObserverRegistry.sharedRegistry) {
                ObserverRegistry.sharedRegistry.get(requestCode) as ActivityLauncher?
            }
            if (sharedCallback != null) {
                sharedCallback.startForResult(data, resultCode)
            }
        } else {
            facebookCallback.startForResult(data, resultCode)
        }

        // Request code 1 is the code PresenterEventHandler passes to startIntentSenderForResult;
        // returning early means super never receives these results.
        if (requestCode == 1) {
            val smartLockManager = this.getLoginDelegate().smartLockManager
            // -1 is Activity.RESULT_OK; a cancelled picker or missing data emits nothing.
            if (resultCode == -1 && data != null) {
                val credential: Credential? = data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (credential != null) {
                    val outcome = smartLockManager.resolveCredential(credential)
                    // Only a BreakTimeValue outcome reaches credentialRelay; any other outcome of
                    // resolveCredential is dropped.
                    if (outcome is BreakTimeValue) {
                        smartLockManager.credentialRelay.onNext(outcome.value)
                    }
                }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_form, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps both containers usable, because onViewCreated adds
        // new subscriptions whenever the view is recreated; a disposed CompositeDisposable would
        // dispose those additions at once.
        disposables.clear()
        this.getLoginDelegate().disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only to force the LoginModule lazy to initialise; the return value is ignored.
        this.getViewModel()
        val tracker = viewStateLazy.value as AnalyticsTracker
        tracker.trackScreenView(ScreenView(null, AnalyticsAction.SIGN_IN))
        val progressView: View? = this.getProgressView()
        if (progressView != null) {
            // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
            progressView.setVisibility(4)
        }

        val oneInputLayout: View? = UiUtils.findActivityViewById(this, R.id.loginOneInputLayout)
        // 8 is View.GONE; the !! means the lookup must find all three ids, or this throws
        // NullPointerException.
        oneInputLayout!!.setVisibility(8)
        val twoInputLayout: View? = UiUtils.findActivityViewById(this, R.id.loginTwoInputLayout)
        twoInputLayout!!.setVisibility(8)
        val threeInputLayout: View? = UiUtils.findActivityViewById(this, R.id.loginThreeInputLayout)
        threeInputLayout!!.setVisibility(8)

        val credentialHelper = credentialHelperLazy.value as KeyHolder
        val onCredentialResult = LoginFragmentHandler(this, 9)
        // registerForActivityResult has to run before the fragment reaches STARTED, and
        // onViewCreated meets that rule; the resulting launcher is stored on the KeyHolder.
        credentialHelper.launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultAdapter(15, onCredentialResult, credentialHelper))

        // Route Facebook login results through the callback manager
        val facebookHelper = facebookHelperLazy.value as LogoutHelper
        val onFacebookResult = LoginFragmentHandler(this, 3)
        val loginManager = facebookHelper.lazyInstance.value as BaseInterface
        val facebookCallback = FacebookCallbackAdapter(onFacebookResult)
        // A null helper aborts setup with FacebookException.
        val callbackManager = facebookHelper.helper
            ?: throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        val loginRequestCode = RequestCode.Login.toRequestCode()
        val loginCallback = LoginCallback(loginManager, facebookCallback)
        // onActivityResult finds this entry first when a result arrives with the Facebook Login
        // request code.
        callbackManager.registry.put(loginRequestCode, loginCallback)

        // The host activity must implement MainLoginScreen, or this cast throws.
        this.mainLoginScreen = requireActivity() as MainLoginScreen

        val presenter = getLoginDelegate()
        // Must be set before the subscriptions below, because every PresenterEventHandler reads
        // presenter.delegate when an event arrives.
        presenter.delegate = this
        // Handler actions: 0 opens ForgotPasswordActivity, 2 enables or disables the sign-in
        // button, 3 fills the email and password fields.
        val forgotPasswordSubscription = presenter.thirdInputSubject.subscribe(
            ConsumerAdapter(28, PresenterEventHandler(presenter, 0)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        val signInEnabledSubscription = presenter.uniqueState.subscribe(
            ConsumerAdapter(29, PresenterEventHandler(presenter, 2)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        val passwordCredentialsSubscription = presenter.mappedCredentials.subscribe(
            PresenterConsumer(0, PresenterEventHandler(presenter, 3)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        val smartLockCredentials = presenter.credentialsFromSmartLock
        // Keeps only CredentialResolution items (CredentialFilter kind 0) before the kind 1 cast,
        // so the cast cannot fail; other items on this stream stop here.
        val resolutionsOnly = FilterObservable(smartLockCredentials, FunctionPredicate(6, CredentialFilter.isApiException), 0)
        val resolutions = MapObservable(resolutionsOnly, FunctionMapper(4, CredentialFilter.asApiException), 2)
        val resolutionHandler = PresenterEventHandler(presenter, 4)
        val resolutionSubscription = resolutions.subscribe(
            PresenterConsumer(1, resolutionHandler), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        // These go to the presenter's disposables, which onDestroyView also clears.
        presenter.disposables.addAll(
            forgotPasswordSubscription, signInEnabledSubscription, passwordCredentialsSubscription, resolutionSubscription)

        val viewEventsSubscription = getLoginDelegate().signInResults.subscribe(
            ConsumerAdapter(22, LoginFragmentHandler(this, 4)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        viewEventsSubscription.addTo(disposables)

        // throttleFirst passes the first click and drops the rest for 500 ms; clicks at 0, 200 and
        // 600 ms deliver those at 0 and 600.
        val signInClicks = getSignInButton().clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        val signInSubscription = signInClicks.subscribe(
            ConsumerAdapter(23, LoginFragmentHandler(this, 5)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        signInSubscription.addTo(disposables)

        val oneInputView: View = UiUtils.findActivityViewById(this, R.id.loginOneInputLayout)!!
        val oneInputClicks = oneInputView.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        val oneInputSubscription = oneInputClicks.subscribe(
            ConsumerAdapter(24, LoginFragmentHandler(this, 6)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        oneInputSubscription.addTo(disposables)

        val twoInputView: View = UiUtils.findActivityViewById(this, R.id.loginTwoInputLayout)!!
        val twoInputClicks = twoInputView.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        val twoInputSubscription = twoInputClicks.subscribe(
            ConsumerAdapter(25, LoginFragmentHandler(this, 7)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        twoInputSubscription.addTo(disposables)

        val threeInputView: View = UiUtils.findActivityViewById(this, R.id.loginThreeInputLayout)!!
        val threeInputClicks = threeInputView.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        val threeInputSubscription = threeInputClicks.subscribe(
            ConsumerAdapter(26, LoginFragmentHandler(this, 10)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        threeInputSubscription.addTo(disposables)

        val titleClicks = getTitleView().clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        val titleSubscription = titleClicks.subscribe(
            ConsumerAdapter(19, LoginFragmentHandler(this, 0)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        titleSubscription.addTo(disposables)

        // No throttle is applied to the text streams, unlike the click streams above.
        val emailChanges = WidgetValueObservable(getEmailField())
        val emailSubscription = emailChanges.subscribe(
            ConsumerAdapter(20, LoginFragmentHandler(this, 1)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        emailSubscription.addTo(disposables)

        val passwordChanges = WidgetValueObservable(getPasswordField())
        val passwordSubscription = passwordChanges.subscribe(
            ConsumerAdapter(21, LoginFragmentHandler(this, 2)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION)
        passwordSubscription.addTo(disposables)
    }

    fun getViewModel(): LoginModule {
        return viewModelLazy.value as LoginModule
    }

    fun getLoginDelegate(): LoginPresenter {
        return loginDelegateLazy.value as LoginPresenter
    }

    /**
     * The default of null skips the visibility change in onViewCreated; overriding it has the
     * returned view made invisible there.
     */
    open fun getProgressView(): View? {
        return null as View?
    }

    /**
     * Used for throttled clicks here and enabled or disabled by PresenterEventHandler action 2
     * from uniqueState.
     */
    abstract fun getSignInButton(): MaterialButton

    abstract fun setupViews()

    abstract fun getTitleView(): TextView

    /**
     * PresenterEventHandler action 3 also writes a saved login into this field, and its password
     * into getPasswordField.
     */
    abstract fun getEmailField(): TextInputEditText

    abstract fun getPasswordField(): TextInputEditText
}
