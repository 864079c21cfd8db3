/*
 * Handles the forgot-password screen's events, chosen by eventType. A reset click checks the typed
 * email and either shows an inline error or asks the presenter's api to reset the password, then
 * hides the keyboard. A text change pushes the new text into the presenter's emailChanges. Any
 * other event type sets whether the reset button is enabled. The reset result is observed on the
 * presenter's scheduler, and its subscription goes into presenter.disposables.
 */
package forgotpassword

import analytics.AnalyticsCategory
import android.view.inputmethod.InputMethodManager
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import util.EmailValidator

/**
 * Handles the forgot-password screen's events; [eventType] selects the reset click (0),
 * the email text change (1) or the reset button state (any other value).
 */
class ForgotPasswordHandler(val activity: ForgotPasswordActivity, val eventType: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (eventType) {
            0 -> {
                // Clearing first means a message left from an earlier failed attempt disappears
                // once a valid email is submitted.
                activity.binding.emailInputLayout.error = null
                activity.analytics.logEvent(AnalyticsCategory.ACCOUNT, "reset_password")
                val presenter = activity.presenter
                val email = activity.binding.emailEditText.text.toString()
                if (EmailValidator.isInvalid(email)) {
                    val view = presenter.view
                    // The error is shown through the presenter's view, so if that view is null no
                    // message appears.
                    if (view != null) {
                        view.binding.emailInputLayout.error = view.getString(2131886370)
                    }
                } else {
                    presenter.view?.showProgress(true)
                    val disposable = presenter.api.resetPassword(email)
                        .observeOn(presenter.scheduler)
                        .subscribe(
                            { presenter.onResetPasswordCompleted() },
                            { error -> presenter.onResetPasswordFailed(error) },
                        )
                    // Holding the subscription in the presenter's disposables lets the presenter
                    // end the pending request.
                    presenter.disposables.add(disposable)
                }
                // Hide the soft keyboard once the reset was requested.
                val decorView = activity.window?.decorView
                // The keyboard is hidden whether or not the email passed validation.
                if (decorView != null) {
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(decorView.windowToken, 0)
                }
            }
            1 -> {
                val text = value as CharSequence?
                val presenter = activity.presenter
                // A null text throws here rather than reaching emailChanges.
                presenter.emailChanges.onNext(text!!)
            }
            else -> {
                // The value must be a Boolean, or the cast throws.
                activity.binding.resetButton.isEnabled = value as Boolean
            }
        }
    }
}
