package app.login3

import com.qualarel.zumba.view.login.LoginActivity
import app.feed.AppUtils
import login2.Event
import login2.LoginError
import login2.LoginSuccess
import login2.SubscriptionExpired
import login2.LoginUseCase

class MagicLinkPresenter(
        val magicLinkToken: String,
        val interactor: LoginUseCase
) {
    /**
     * Set in LoginFragment.onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: LoginFragment

    /**
     * Hides the progress; on success hands the first name to the fragment, and on an ended
     * subscription shows the activity's dialog, as the credentials screen does; on an error goes back to the
     * login form and shows the error there.
     */
    fun onResult(event: Event) {
        view.showProgress(false)
        when (event) {
            is LoginSuccess -> view.onLoginSuccess(event.firstName)
            is SubscriptionExpired -> (view.requireActivity() as LoginActivity).showSubscriptionExpiredDialog()
            // A refused or failed token: back to the login form, with the error shown over it.
            is LoginError -> {
                view.parentFragmentManager.popBackStack()
                AppUtils.showError(view.requireActivity(), event.error.throwable)
            }
            else -> {}
        }
    }
}
