package stubserver

import app.search6.VideoSearchScreen
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The videos landing's all-videos tile opens all videos (app.search6's screen), which lists the
 * server's videos; its filter sheet sorts and filters them, and picking a query searches them.
 */
@RunWith(RobolectricTestRunner::class)
class AllVideosTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun allVideosTileListsFiltersAndSearchesTheVideos() {
        // Its progress bar animates without end: frames wait for the looper's clock, as a device's wait for vsync.
        ShadowChoreographer.setPaused(true)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = FilterSheet.openAll(NavigationTab.VIDEO)
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<VideoSearchScreen>().firstOrNull()
        AppSession.idleUntil { screen()?.view != null }
        val store = checkNotNull(screen()) { "no all-videos screen: " + activity.supportFragmentManager.fragments }.viewModel.store
        fun shown() = FilterSheet.texts(screen()!!.requireView()).filter { it.endsWith(" Choreo") }
        AppSession.idleUntil { shown().size == 3 }
        assertEquals(listOf("Fuego Lento Choreo", "Calle Alegre Choreo", "Noche Urbana Choreo"), shown())

        // The list's filter sheet sorts (A to Z) and filters (high BPM) the videos; the server's list
        // reloads the screen.
        FilterSheet.apply({ screen()!!.requireView() }, mapOf("Sort by" to listOf("A to Z"), "BPM" to listOf("High (120 and up)")))
        AppSession.idleUntil { shown() == listOf("Calle Alegre Choreo", "Fuego Lento Choreo") }
        assertEquals(listOf("Calle Alegre Choreo", "Fuego Lento Choreo"), shown())

        // The query picked (typed and sent, or a suggestion) replaces the list with the videos it finds, filtered.
        store.onSuggestionPicked("fuego")
        AppSession.idleUntil { shown() == listOf("Fuego Lento Choreo") }
        assertEquals(listOf("Fuego Lento Choreo"), shown())
    }
}
