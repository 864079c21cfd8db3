/*
 * Checks the video list's filter sheet on VideoSearchScreen, with frames paused throughout, in
 * three steps that depend on one another. Apply with nothing picked must leave the server's order
 * and the plain "Filter" label. A "Z to A" sort then reverses the titles and the label shows one
 * choice. Clear followed by Apply restores the first order and label.
 */
package stubserver

import app.search6.VideoSearchScreen
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The filter sheet's blank choices keep the server's default order (the newest first): Apply with nothing
 * picked closes it with nothing (SheetVisibilityLambda), and Clear after a sort picks the defaults again. (A class of
 * its own, as SearchFiltersTest says.)
 */
@RunWith(RobolectricTestRunner::class)
class FilterSheetTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun blankChoicesKeepTheServersOrder() {
        // Frame callbacks stay paused for the whole test; FilterSheet.nodes measures and lays out
        // the Compose root itself before each read.
        ShadowChoreographer.setPaused(true)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = FilterSheet.openAll(NavigationTab.VIDEO)
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<VideoSearchScreen>().first().requireView()
        // Only the video titles, which end in " Choreo", in the order the screen shows them.
        fun shown() = FilterSheet.texts(screen()).filter { it.endsWith(" Choreo") }
        val serverOrder = listOf("Fuego Lento Choreo", "Calle Alegre Choreo", "Noche Urbana Choreo")
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is VideoSearchScreen && it.view != null } && shown() == serverOrder }

        FilterSheet.apply(::screen, emptyMap())
        AppSession.idleUntil(2000) { false }
        assertEquals(serverOrder, shown())
        assertTrue(FilterSheet.canTap(screen(), "Filter"))

        FilterSheet.apply(::screen, mapOf("Sort by" to listOf("Z to A")))
        // sortedDescending gives Noche Urbana, Fuego Lento, Calle Alegre, which is the reverse of
        // the server's order.
        AppSession.idleUntil { shown() == serverOrder.sortedDescending() }
        assertEquals(serverOrder.sortedDescending(), shown())

        // With one choice active the button's label carries its count, so the plain "Filter" label
        // would not be found here.
        FilterSheet.tap(screen(), "Filter (1)")
        FilterSheet.tapWhenShown("Clear")
        FilterSheet.tapWhenShown("Apply")
        AppSession.idleUntil { FilterSheet.sheet() == null && shown() == serverOrder }
        assertEquals(serverOrder, shown())
        assertTrue(FilterSheet.canTap(screen(), "Filter"))
    }
}
