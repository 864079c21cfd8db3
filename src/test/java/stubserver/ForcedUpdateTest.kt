package stubserver

import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The server asks for a newer app than this build (mobileapp/minimum_version): after the start's other prompts, its
 * update check finds no update that Play can run here and opens the app's own force-update screen, whose button
 * sends the user to the store.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {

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
    fun aMinimumVersionAboveThisBuildOpensTheForceUpdateScreen() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        server.setMinimumVersion("zinplay-android", "99.0.0")
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == ForceUpdateActivity::class.java.name }
        val next = checkNotNull(shadowOf(start).nextStartedActivity) { "the start opened nothing" }
        assertEquals(ForceUpdateActivity::class.java.name, next.component!!.className)

        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, next).setup().get()
        update.findViewById<android.view.View>(com.qualarel.zumba.R.id.update_btn)!!.performClick()
        val store = checkNotNull(shadowOf(update).nextStartedActivity) { "the update button opened nothing" }
        assertEquals("market://details?id=${update.packageName}", store.dataString)
    }

    /** Where Play runs the forced update itself, leaving its flow (result canceled) opens the app's screen instead. */
    @Test
    fun leavingPlaysUpdateFlowOpensTheForceUpdateScreen() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        server.setMinimumVersion("zinplay-android", "1.0.0")
        val start = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val playFlow = android.content.Intent("com.google.android.play.core.install.UPDATE")
        start.startActivityForResult(playFlow, 547)
        shadowOf(start).receiveResult(playFlow, android.app.Activity.RESULT_CANCELED, null)
        var opened: android.content.Intent? = null
        AppSession.idleUntil {
            opened = opened ?: generateSequence { shadowOf(start).nextStartedActivity }.firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
            opened != null
        }
        checkNotNull(opened) { "leaving Play's flow opened no update screen" }
    }
}
