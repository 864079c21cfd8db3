package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.media3.session.MediaSessionService
import app.preferences.AppPreferences
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.flow2.SearchHistoryHeader
import app.flow2.SearchHistoryItem
import app.search7.NewSearchState
import app.search7.SearchScreen
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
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
 * The Search tab's Compose screen sends a query to the server; its music tab shows the matching songs
 * (a tapped one plays), its videos tab the matching videos, and back from the results gives the suggestions with the
 * query under the recent searches (Room).
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** The screen's semantics nodes (no Compose test rule here: the ComposeView's own semantics owner). */
    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> {
        fun root(v: View): RootForTest? = when (v) {
            is RootForTest -> v.also { it.measureAndLayoutForTest() } // as LogoutTest.composeRoot
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { root(v.getChildAt(it)) }
            else -> null
        }
        return root(view)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()
    }

    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun searchShowsTheServersSongsAndVideosAndKeepsTheQuery() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // As PlaySongTest: the device id App keeps, and the manifest's MediaService bound as the system binds it.
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        // As the bottom bar's Search tab opens it (NavigationState.selectTab -> NavigationManager).
        activity.navController.selectTab(NavigationTab.SEARCH)
        fun screen() = (activity.supportFragmentManager.findFragmentByTag("SEARCH") as? SearchScreen)?.view
        AppSession.idleUntil { screen()?.let { texts(it) }.orEmpty().contains("Search music and videos") }
        checkNotNull(screen()) { "no search screen" }

        // The user types a query and presses the keyboard's search key.
        fun field() = nodes(screen()!!).first { it.config.contains(SemanticsActions.SetText) }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("fuego"))
        AppSession.idleUntil(1000) { false }
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        AppSession.idleUntil { "Fuego Lento" in texts(screen()!!) }
        // seed.json: one song and one video match "fuego"; the music tab shows the song with its artist.
        assertTrue(texts(screen()!!).toString(), texts(screen()!!).containsAll(listOf("Fuego Lento", "Los Ritmos")))
        assertTrue("Calle Alegre" !in texts(screen()!!))
        // A tap on the song plays it, in a session of the search's own.
        val session = activity.audioSession.audioSessionManager
        val states = mutableListOf<Boolean>()
        session.isPlayingObservable.subscribe { states += it }
        nodes(screen()!!, merged = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Fuego Lento" } == true && node.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { true in states }
        assertEquals("101", session.audioPlayer.getCurrentTrack()?.id)
        assertTrue(session.currentSessionId.value!!, session.currentSessionId.value!!.startsWith("NewSearchMusic-"))

        nodes(screen()!!, merged = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Videos" } == true && node.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { "Fuego Lento Choreo" in texts(screen()!!) }
        assertTrue(texts(screen()!!).toString(), "Fuego Lento Choreo" in texts(screen()!!))

        // Back leaves the results for the suggestions, which list the query first under the recent searches (Room's
        // search_history). Read from the suggestions store the screen draws: under Robolectric the list's enter
        // animation leaves it unmeasured.
        activity.onBackPressedDispatcher.onBackPressed()
        val model = (activity.supportFragmentManager.findFragmentByTag("SEARCH") as SearchScreen).viewModel
        AppSession.idleUntil { !(model.container.state.value as NewSearchState).showSearchResults }
        assertEquals(false, (model.container.state.value as NewSearchState).showSearchResults)
        assertEquals(listOf(SearchHistoryHeader.INSTANCE, SearchHistoryItem("fuego")), model.tabState.state.value.suggestions)
    }
}
