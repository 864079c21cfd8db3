package stubserver

import android.view.View
import android.widget.TextView
import app.search6.VideoSearchScreen
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Issue 11 job 6: the videos landing's all-videos tile opens all videos (app.search6's screen), which lists the
 * server's videos; picking a query searches them.
 */
@RunWith(RobolectricTestRunner::class)
class AllVideosTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun allVideosTileListsAndSearchesTheVideos() {
        // Its progress bar animates without end: frames wait for the looper's clock, as a device's wait for vsync.
        ShadowChoreographer.setPaused(true)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(NavigationTab.VIDEO)
        fun landing() = activity.supportFragmentManager.findFragmentByTag("VIDEO")?.view
        AppSession.idleUntil { landing()?.findViewById<TextView>(R.id.base_landing_media_subtitle)?.text?.isNotEmpty() == true }
        landing()!!.findViewById<View>(R.id.base_landing_media)!!.performClick()

        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<VideoSearchScreen>().firstOrNull()
        AppSession.idleUntil { screen()?.view != null }
        val store = checkNotNull(screen()) { "no all-videos screen: " + activity.supportFragmentManager.fragments }.viewModel.store
        fun names() = store.videoSearchTabStateManager.state.value.map { (it as Video).name }
        AppSession.idleUntil { names().isNotEmpty() }
        println("videos: " + names())
        assertEquals(listOf("Fuego Lento Choreo", "Calle Alegre Choreo", "Noche Urbana Choreo"), names())

        // The query picked (typed and sent, or a suggestion) replaces the list with the videos it finds.
        store.onSuggestionPicked("urbana")
        AppSession.idleUntil { names() == listOf("Noche Urbana Choreo") }
        assertEquals(listOf("Noche Urbana Choreo"), names())
    }
}
