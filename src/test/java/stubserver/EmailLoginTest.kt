/*
 * Signs in through AppSession with the right and then a wrong password, and checks the access
 * token that UserPreferences2 holds and what the login screen shows. The companion's server is
 * started once for the class, so both tests share it.
 */
package stubserver

import app.login2.CredentialsLoginFragment
import app.preferences.UserPreferences2
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Email/password login through LoginActivity's own wiring (its live CredentialsLoginFragment, the graph's Retrofit)
 * against the stand-in server, whose seeded user is instructor@example.com / secret1.
 */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {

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
    fun rightPasswordStoresTheTokenAndOpensTheApp() {
        // signIn returns the intent that the login flow started next, so its component shows where
        // a good login leads.
        val next = AppSession.signIn("instructor@example.com", "secret1")

        assertTrue(!UserPreferences2(RuntimeEnvironment.getApplication()).accessToken.isNullOrEmpty())
        assertEquals(NavigationActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val activity = AppSession.submitLogin("instructor@example.com", "wrong-password")
        // single() fails if the fragment manager holds no CredentialsLoginFragment, or more than
        // one.
        val layout = activity.supportFragmentManager.fragments.filterIsInstance<CredentialsLoginFragment>().single()
            .binding.loginPasswordLayout
        // The error is set only after the server's reply arrives, so the test polls until it
        // appears.
        AppSession.idleUntil { layout.error != null }

        assertEquals(activity.getString(R.string.login_error_no_such_user), layout.error?.toString())
        assertTrue(UserPreferences2(RuntimeEnvironment.getApplication()).accessToken.isNullOrEmpty())
    }
}
