/*
 * Hosts the magic-link login screen. When its view is created, it resolves the login module,
 * factory and presenter through three lazy providers, links the presenter back to itself, shows
 * progress and starts token authentication. The resulting Single is subscribed with the
 * presenter's onResult as its success consumer. The observer is kept in disposables, so destroying
 * the view cancels a pending request. On login success the fragment pops itself and passes the
 * first name to the hosting activity.
 */
package app.login3

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import qualarel.com.zumbacommons.api.model.MagicLinkAuthRequest
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.meldetor.shared.AppConstants
import login.LoginModule
import login2.LoginPresenterContract
import billing.prompt.MainLoginScreen
import app.auth3.AuthenticationType
import io.reactivex.rxjava3.functions.Consumer

class LoginFragment : Fragment(), LoginPresenterContract {

    /**
     * Resolved through requireActivity, so it is only valid once the fragment is attached.
     */
    val loginModule: Lazy<Any> = lazy(LoginArgsProvider(this, 0))

    val presenterFactory: Lazy<Any> = lazy(LoginArgsProvider(this, 1))

    /**
     * Reading this needs a non-null "token" argument, or the !! in the provider throws.
     */
    val presenter: Lazy<Any> = lazy(LoginArgsProvider(this, 2))
    val disposables = CompositeDisposable()
    lateinit var mainLoginScreen: MainLoginScreen

    override fun onLoginSuccess(firstName: String) {
        parentFragmentManager.popBackStack()
        (mainLoginScreen as LoginActivity).onLoginSuccess(firstName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_magic_login, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the in-flight authentication so its result cannot reach a destroyed
        // view.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // forces the login module to be created
        loginModule.value as LoginModule
        // This cast has to hold because onLoginSuccess later casts the same object to
        // LoginActivity.
        mainLoginScreen = requireActivity() as MainLoginScreen
        (presenter.value as MagicLinkPresenter).view = this

        val magicLinkPresenter = presenter.value as MagicLinkPresenter
        magicLinkPresenter.view.showProgress(true)

        val loginUseCase = magicLinkPresenter.interactor
        val magicLinkToken = magicLinkPresenter.magicLinkToken
        val request = MagicLinkAuthRequest(
            magicLinkToken,
            client_id = AppConstants.clientIdKey.value,
            client_secret = AppConstants.clientSecretKey.value,
            scope = "basic dcd membership_status user_email choreo_challenge"
        )

        val response = loginUseCase.authService.authenticateMagicLink(request)
        val single = loginUseCase.authenticate(response.singleOrError(), AuthenticationType.MAGIC_LINK)
        val consumer = Consumer(magicLinkPresenter::onResult)
        // With no error consumer, failures go to RxJava's global error handler and never reach
        // onResult.
        val onError = Functions.ON_ERROR_MISSING
        val observer = ConsumerSingleObserver(consumer, onError)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun showProgress(show: Boolean) {
        val progressBar = requireActivity().findViewById<View>(R.id.loginProgressBar)!!
        progressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }
}
