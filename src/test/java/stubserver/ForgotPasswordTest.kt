/*
 * Starts LoginActivity directly and taps the forgot link on its credentials form, then catches the
 * intent that the link starts. It builds ForgotPasswordActivity from that same intent, types the
 * email and taps the reset text. Once the success view shows, the test checks that the server
 * received exactly one reset request for that email.
 */
package stubserver

import android.content.Intent
import android.view.View
import app.login2.CredentialsLoginFragment
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Password reset from the login screen: its forgot link opens ForgotPasswordActivity, whose reset button sends
 * user/reset_password for the typed email and then shows the sent view.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun forgotLinkOpensTheScreenWhoseButtonSendsTheReset() {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
                .putExtra("extra_logout_reason", LogoutReason.IGNORE)).setup().get()
        // single() fails unless exactly one credentials form is attached.
        val form = login.supportFragmentManager.fragments.filterIsInstance<CredentialsLoginFragment>().single()
        form.binding.loginForgotTv.performClick()
        AppSession.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val next = checkNotNull(shadowOf(login).nextStartedActivity) { "the forgot link started nothing" }
        assertEquals(ForgotPasswordActivity::class.java.name, next.component!!.className)

        // Building the screen from the captured intent passes it whatever extras the link put
        // there.
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next).setup().get()
        screen.binding.emailEditText.setText("instructor@example.com")
        screen.binding.remindPasswordTextView.performClick()
        AppSession.idleUntil { screen.binding.successBinding.root.visibility == View.VISIBLE }

        // Counts the requests the server saw for that email; a second send would make the count 2
        // and fail.
        assertEquals(1, server.resetPasswordRequests("instructor@example.com"))
        assertEquals(View.VISIBLE, screen.binding.successBinding.root.visibility)
    }
}
