/*
 * Lets a user sign in with an account token handed over from another app. The token argument and
 * the login activity's interactor build one CrossAppPresenter per fragment instance. onViewCreated
 * points that presenter at this fragment, wires the sign-in button and the "not me" link, and
 * routes the presenter's three streams to the abstract show methods that subclasses implement.
 * Subscriptions collect in one container, which onDestroyView clears so that a recreated view can
 * subscribe again.
 */
package app.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsAction as ScreenName
import app.analytics2.ScreenView as ScreenViewEvent
import app.ui3.UiViewHelpers
import app.support.FragmentViews
import io.reactivex.rxjava3.kotlin.addTo
import com.qualarel.zumba.R
import com.qualarel.zumba.view.login.LoginActivity
import com.google.android.material.button.MaterialButton
import billing.prompt.MainLoginScreen
import app.auth.AuthToken as TokenResult
import io.reactivex.rxjava3.disposables.CompositeDisposable
import login2.LoginPresenterContract as LoginView

abstract class BaseCrossAppLoginFragment : Fragment(), LoginView {

    /**
     * Requires the host to be a LoginActivity; the cast throws otherwise, and reading it before
     * the fragment is attached throws from requireActivity.
     */
    private val loginComponent by lazy {
        (requireActivity() as LoginActivity).loginModule()
    }
    private val presenterFactory by lazy {
        loginComponent.interactorProvider
    }
    /**
     * Built on first access from the "token" argument; a missing or non-TokenResult argument
     * throws. The holder outlives view recreation, so a recreated view reuses the same presenter.
     */
    private val presenterHolder by lazy {
        val tokenResult = requireArguments().getSerializable("token") as TokenResult
        CrossAppPresenter(presenterFactory.get(), tokenResult)
    }

    private val analytics by lazy {
        (requireActivity() as LoginActivity).logoutHelper.userDataCleaner.analyticsTracker
    }
    /**
     * Lives as long as the fragment instance, not its view.
     */
    private val disposables = CompositeDisposable()

    private lateinit var mainLoginScreen: MainLoginScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_signin_dropdown, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose leaves the container usable, so the next onViewCreated can add
        // subscriptions to it again.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the login component before anything else is read from it.
        loginComponent
        // Runs on every view creation, so returning to this screen from the back stack logs
        // another screen view.
        analytics.trackScreenView(ScreenViewEvent(null, ScreenName.SIGN_IN_CROSS_APP))

        // The host must also implement MainLoginScreen; onLoginSuccess later casts the same object
        // to LoginActivity.
        mainLoginScreen = requireActivity() as MainLoginScreen

        // Set before any click or stream subscription, so presenter callbacks already reach this
        // fragment.
        presenterHolder.view = this

        signInButton.icon = UiViewHelpers.getDrawable(requireContext(), R.drawable.ic_logo_white)
        // Runs after the default icon is set, so a subclass sees that icon and may replace it.
        configureButton()
        signInButton.setOnClickListener {
            presenterHolder.signIn(disposables)
        }

        (FragmentViews.findViewById(this, R.id.not_me) as TextView).apply {
            setOnClickListener {
                // Returns to the previous back-stack entry before the analytics event is sent.
                parentFragmentManager.popBackStack()
                analytics.trackFirebaseEvent(AnalyticsEvent.ACCOUNT, "cross_app_not_me")
            }
        }

        // Each subscription ends at onDestroyView, so values emitted while no view exists are not
        // shown.
        presenterHolder.emailStream
                .subscribe(this::showUserEmail)
                .addTo(disposables)

        presenterHolder.nameStream
                .subscribe(this::showSignInError)
                .addTo(disposables)

        presenterHolder.fullNameStream
                .subscribe(this::showError)
                .addTo(disposables)
    }

    override fun onLoginSuccess(firstName: String) {
        (mainLoginScreen as LoginActivity).onLoginSuccess(firstName)
    }

    abstract fun showUserEmail(email: String)
    abstract fun configureButton()
    abstract fun showError(userName: String)
    abstract fun showSignInError(firstName: String)

    fun setSignInProgress(visible: Boolean) {
        // Looks in the activity's layout, not the fragment's; the !! throws if the activity has no
        // progress_layout.
        requireActivity().findViewById<View>(R.id.progress_layout)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Looked up again on each access rather than cached.
     */
    val signInButton: MaterialButton
        get() = FragmentViews.findViewById(this, R.id.sign_in) as MaterialButton

    /** The message line under the account, where a sign-in for another email is reported. */
    val passwordField: TextView
        get() = FragmentViews.findViewById(this, R.id.login_fb_different_email) as TextView
}
