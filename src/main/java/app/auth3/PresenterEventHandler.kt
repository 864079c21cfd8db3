/*
 * Reacts to presenter stream events for the login form: action picks the reaction and
 * presenter.delegate supplies the fragment to act on. Actions 0 to 3 open the forgot-password
 * screen, finish a login event, toggle the sign-in button, or fill the credential fields. Any
 * other action treats the value as a CredentialResolution and launches its Smart Lock resolution.
 */
package app.auth3

import android.app.ActivityOptions
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import app.compat.ActivityOptionsHelper
import app.credentials.FewCredentials as CredentialResolution
import app.credentials.SingleCredential as PasswordCredential
import app.login2.CredentialsLoginFragment
import errorlogging.logError
import common.LogUtils
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.google.android.gms.common.internal.Preconditions
import com.meldetor.auth.smartlock.SmartLockException
import login2.Event as LoginResult

class PresenterEventHandler(val presenter: LoginPresenter, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The delegate must be a CredentialsLoginFragment; any other BaseLoginFragment
                // subclass causes ClassCastException.
                val fragment = presenter.delegate as CredentialsLoginFragment
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, ForgotPasswordActivity::class.java))
            }
            1 -> {
                val result = value as LoginResult?
                (presenter.delegate as CredentialsLoginFragment).setProgressVisible(false)
                // Progress is hidden before the event is handled; a null event throws at the !!.
                presenter.handleEvent(result!!, null)
            }
            2 -> {
                val enabled = value as Boolean?
                val delegate = presenter.delegate
                // A null value throws here before the button is touched.
                val isEnabled: Boolean = enabled!!
                delegate.getSignInButton().setEnabled(isEnabled)
            }
            3 -> {
                val credential = value as PasswordCredential
                val delegate = presenter.delegate
                delegate.getEmailField().setText(credential.login)
                delegate.getPasswordField().setText(credential.password)
            }
            else -> {
                // Reached for action 4 and any unlisted action, so the value must be a
                // CredentialResolution.
                val resolution = value as CredentialResolution
                val delegate = presenter.delegate
                val exception = resolution.rae
                try {
                    val activity = delegate.requireActivity()
                    val status = exception.status
                    // If the status has no resolution, nothing is launched and the event is
                    // dropped.
                    if (status.hasResolution()) {
                        var bundle: Bundle? = null
                        // From API 34 the start options come from ActivityOptionsHelper; older
                        // versions pass a null bundle.
                        if (Build.VERSION.SDK_INT >= 34) {
                            bundle = ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle()
                        }
                        val pendingIntent = Preconditions.checkNotNull(status.resolution)
                        // Let the user pick or confirm the saved credential
                        activity.startIntentSenderForResult(pendingIntent.intentSender, 1, null, 0, 0, 0, bundle)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    (delegate.loggerLazy.value as LogUtils).logError("SmartLockManager", "Resolving result failed",
                        SmartLockException(e))
                }
            }
        }
    }
}
