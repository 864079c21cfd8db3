package stubserver

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.search7.SearchScreen
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Search tab's videos found have a filter sheet; its sort (A to Z) and BPM group (high) reload them from
 * the server. (A class of its own: Compose's frame dispatcher keeps the first test's Choreographer, so a second
 * Compose screen in one test JVM would not recompose.)
 */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun searchVideosFilterSheetReloadsTheResults() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(NavigationTab.SEARCH)
        fun screen() = (activity.supportFragmentManager.findFragmentByTag("SEARCH") as? SearchScreen)?.view
        AppSession.idleUntil { screen()?.let { FilterSheet.texts(it) }.orEmpty().contains("Search music and videos") }

        // The user types a query, presses the keyboard's search key and opens the videos tab: all three videos.
        fun field() = FilterSheet.nodes(screen()!!).first { it.config.contains(SemanticsActions.SetText) }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("choreo"))
        AppSession.idleUntil(1000) { false }
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        AppSession.idleUntil { FilterSheet.canTap(screen(), "Videos") }
        FilterSheet.tap(screen()!!, "Videos")
        fun shown() = FilterSheet.texts(screen()!!).filter { it.endsWith(" Choreo") }
        AppSession.idleUntil { shown().size == 3 && FilterSheet.canTap(screen(), "Filter") }

        FilterSheet.apply({ screen()!! }, mapOf("Sort by" to listOf("A to Z"), "BPM" to listOf("High (120 and up)")))
        AppSession.idleUntil { shown() == listOf("Calle Alegre Choreo", "Fuego Lento Choreo") }
        assertEquals(listOf("Calle Alegre Choreo", "Fuego Lento Choreo"), shown())
    }
}
