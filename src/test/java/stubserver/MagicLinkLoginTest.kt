/*
 * Drives a magic-link sign-in from a VIEW intent through NavigationActivity to LoginActivity under
 * Robolectric, against one StubServer shared by both tests. The test follows each hand-off itself:
 * it takes the intent NavigationActivity started and builds LoginActivity from it. The first test
 * then pumps the main looper until a token is stored and a next activity is started. The second
 * test sends a token the server refuses, then reads the snackbar text and the resumed fragments.
 */
package stubserver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.login2.CredentialsLoginFragment
import app.preferences.UserPreferences2
import com.meldetor.shared.api.model.LogoutReason
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The magic link from the start of a fresh install: the launcher NavigationActivity, opened by the link's VIEW
 * intent (?jwt=...), hands the token to LoginActivity, whose token login signs the user in against the stand-in
 * server and opens the app; a refused token goes back to the login form with the error shown.
 */
@RunWith(RobolectricTestRunner::class)
class MagicLinkLoginTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            AppSession.stopServer(server)
        }
    }

    @Test
    fun theLinkSignsInFromTheStart() {
        // The server issues a token for this address, and the token goes into the link's jwt query
        // parameter.
        val token = server.issueMagicLink("instructor@example.com")
        val app = RuntimeEnvironment.getApplication()
        // setClass makes the VIEW intent explicit, so Robolectric hands it to NavigationActivity
        // as that activity's own intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zinplay://login?jwt=$token")).setClass(app, NavigationActivity::class.java)

        // Only create() runs, because the test needs just what onCreate starts, not a visible
        // launcher.
        val launcher = Robolectric.buildActivity(NavigationActivity::class.java, link).create().get()
        // nextStartedActivity removes the intent from the shadow's queue, so it is read only once
        // here.
        val toLogin = shadowOf(launcher).nextStartedActivity
        assertNotNull("NavigationActivity started nothing", toLogin)
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertEquals(token, toLogin.getStringExtra("magic_link_token"))
        assertEquals(LogoutReason.IGNORE, toLogin.getSerializableExtra("extra_logout_reason"))

        // setup() takes LoginActivity through create, start and resume, so its token login begins
        // on its own.
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val preferences = UserPreferences2(app)
        // The deadline is wall-clock time, because the server answers on real threads that the
        // looper's clock doesn't move.
        val end = System.currentTimeMillis() + 30_000
        // The loop keeps going until both a token is stored and an activity is started, or until
        // 30 s have passed.
        while ((preferences.accessToken.isNullOrEmpty() || shadowOf(login).peekNextStartedActivity() == null) &&
            System.currentTimeMillis() < end) {
            // Each pass moves the main looper 100 ms ahead and runs what is due. The sleep gives
            // the other threads real time to reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // The loop can also end at the deadline, so both conditions are checked again here.
        assertTrue("no access token stored", !preferences.accessToken.isNullOrEmpty())
        // The loop only peeked at the started activity, so this call is the one that removes it.
        assertEquals(NavigationActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    /** A link whose token the server refuses (HTTP 401) brings the login form back, with the app's error message over it. */
    @Test
    fun aRefusedLinkShowsTheErrorOnTheLoginForm() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zinplay://login?jwt=used-or-wrong")).setClass(app, NavigationActivity::class.java)
        val toLogin = shadowOf(Robolectric.buildActivity(NavigationActivity::class.java, link).create().get()).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // This helper returns null until a snackbar's text view is attached to the window.
        fun message() = login.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        AppSession.idleUntil { message() != null }
        assertEquals(login.getString(com.qualarel.zumba.R.string.error_load_screen_general), message())
        val fragments = login.supportFragmentManager.fragments
        // The fragment list is the failure message, so a failing run shows which fragments were
        // present.
        assertTrue(fragments.toString(), fragments.none { it is app.login3.LoginFragment } && fragments.any { it is CredentialsLoginFragment && it.isResumed })
    }
}
