package stubserver

import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The server goes down for maintenance while a member uses the app: the start's calls get 503, the health check
 * (ping) confirms it and the start opens the maintenance screen; its retry button checks again, and the screen
 * stays while the server is down and closes once it is back.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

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
    fun maintenanceOpensItsScreenAndRetryClosesItWhenTheServerIsBack() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val signedIn = AppSession.signIn()
        server.setMaintenance(true)
        val start = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup().get()
        AppSession.idleUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name }
        val next = checkNotNull(shadowOf(start).nextStartedActivity) { "the start opened nothing" }
        assertEquals(MaintenanceActivity::class.java.name, next.component!!.className)

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, next).setup().get()
        maintenance.binding.button.performClick()
        AppSession.idleUntil(3_000) { maintenance.isFinishing }
        assertFalse(maintenance.isFinishing)

        server.setMaintenance(false)
        maintenance.binding.button.performClick()
        AppSession.idleUntil { maintenance.isFinishing }
        assertTrue(maintenance.isFinishing)
    }
}
