package stubserver

import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistsTabTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun playlistsTab() {
        val intent = AppSession.signIn()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        AppSession.idleUntil(3000) { false }
        println("FRAGMENTS1 " + activity.supportFragmentManager.fragments)
        activity.navController.selectTab(NavigationTab.PLAYLISTS)
        AppSession.idleUntil(5000) { false }
        println("FRAGMENTS2 " + activity.supportFragmentManager.fragments)
    }
}
