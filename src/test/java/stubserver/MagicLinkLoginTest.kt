package stubserver

import android.content.Intent
import android.net.Uri
import android.os.Looper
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
 * server and opens the app.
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
        val token = server.issueMagicLink("instructor@example.com")
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zinplay://login?jwt=$token")).setClass(app, NavigationActivity::class.java)

        val launcher = Robolectric.buildActivity(NavigationActivity::class.java, link).create().get()
        val toLogin = shadowOf(launcher).nextStartedActivity
        assertNotNull("NavigationActivity started nothing", toLogin)
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertEquals(token, toLogin.getStringExtra("magic_link_token"))
        assertEquals(LogoutReason.IGNORE, toLogin.getSerializableExtra("extra_logout_reason"))

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val preferences = UserPreferences2(app)
        val end = System.currentTimeMillis() + 30_000
        while ((preferences.accessToken.isNullOrEmpty() || shadowOf(login).peekNextStartedActivity() == null) &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertTrue("no access token stored", !preferences.accessToken.isNullOrEmpty())
        assertEquals(NavigationActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }
}
