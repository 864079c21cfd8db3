package login

import android.content.Context
import android.content.Intent
import billing.prompt.SubscriptionPrompt
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.view.login.LoginActivity

/**
 * Intents that open the sign-in screen after the user was signed out, with the extras
 * LoginActivity reads: the reason, the exception behind it, the action to resume and a magic link.
 */
object LoginIntents {
    fun newIntent(
        context: Context,
        reason: LogoutReason,
        throwable: Throwable? = null,
        action: SubscriptionPrompt? = null,
        magicLinkToken: String? = null,
    ): Intent = Intent(context, LoginActivity::class.java)
        .putExtra("extra_logout_reason", reason)
        .putExtra("extra_logout_exception", throwable)
        .putExtra("logged_out_user_action", action)
        .putExtra("magic_link_token", magicLinkToken)
}
