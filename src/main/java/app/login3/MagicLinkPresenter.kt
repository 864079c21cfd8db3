package app.login3

import com.qualarel.zumba.view.login.LoginActivity
import login2.Event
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
     * subscription shows the activity's dialog, as the credentials screen does.
     */
    fun onResult(event: Event) {
        view.showProgress(false)
        when (event) {
            is LoginSuccess -> view.onLoginSuccess(event.firstName)
            is SubscriptionExpired -> (view.requireActivity() as LoginActivity).showSubscriptionExpiredDialog()
            else -> {}
        }
    }
}
