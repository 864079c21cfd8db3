package stubserver

import android.view.View
import app.apprate.AppRateDialog
import app.preferences.UserPreferences2
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Rate the app: on a first start the app only schedules the prompt (the server's minimum days from now); once that
 * time has passed and the user has given no feedback, the start asks for a rating, and a "yes" is sent to the
 * server as feedback and opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest {

    companion object {
        private const val USER = "instructor@example.com"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun afterTheScheduledTimeTheStartAsksForARatingAndSendsIt() {
        server.setBenefits(USER, "media-platform", "dcd-mobile-app-access")
        val signedIn = AppSession.signIn()
        val preferences = UserPreferences2(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup()
        AppSession.idleUntil { preferences.minimumDaysToReview > 0 }
        assertTrue("the first start scheduled no prompt", preferences.minimumDaysToReview > System.currentTimeMillis())
        assertTrue(first.get().supportFragmentManager.findFragmentByTag("AppRateDialog") == null)
        first.pause().stop().destroy()

        preferences.minimumDaysToReview = System.currentTimeMillis() - 1
        val start = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup().get()
        AppSession.idleUntil { (start.supportFragmentManager.findFragmentByTag("AppRateDialog") as AppRateDialog?)?.view != null }
        val dialog = checkNotNull(start.supportFragmentManager.findFragmentByTag("AppRateDialog") as AppRateDialog?) { "no rating prompt" }
        dialog.requireView().findViewById<View>(R.id.apprate_ok)!!.performClick()

        // The start also asked for the notification permission; the store page comes after the server's answer.
        var store: android.content.Intent? = null
        AppSession.idleUntil { store = generateSequence { shadowOf(start).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_VIEW } ?: store; store != null }
        assertEquals(true, server.feedback(USER).single().get("liked_app").asBoolean)
        assertEquals("https://play.google.com/store/apps/details?id=${start.packageName}", checkNotNull(store) { "the rating opened nothing" }.dataString)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
