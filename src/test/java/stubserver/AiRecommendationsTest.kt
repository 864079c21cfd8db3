package stubserver

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.metronome.MetronomeFragment
import app.playlist7.MusicPlaylistBottomSheet
import app.preferences.UserPreferences2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import stubserver.AiPlaylistTest.Companion.texts
import stubserver.LogoutTest.Companion.composeRoot
import stubserver.LogoutTest.Companion.withText

/**
 * AI recommendations: with the AI_MUSIC flag on in Remote Config, the add-music screen opened from a
 * playlist's options sheet ("add song") offers AI suggestions; its header opens MetronomeFragment's graph, whose
 * loader asks the server for songs to add and shows them with "Done", or offers to customize BPM and rhythm.
 */
@RunWith(RobolectricTestRunner::class)
class AiRecommendationsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** Opens a playlist of [songIds], then its options sheet's "add song" and the add-music screen's AI header. */
        fun openAiSuggestions(server: StubServer, vararg songIds: String): Pair<JsonObject, MetronomeFragment> {
            // Frames only as the looper's clock moves, so the screens' endless progress animations let idleFor return.
            ShadowChoreographer.setPaused(true)
            val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", *songIds)
            val config = FirebaseRemoteConfig.getInstance()
            config.setDefaultsAsync(mapOf<String, Any>("ai_music" to true))
            AppSession.idleUntil { config.getBoolean("ai_music") }
            val manager = details.requireActivity().supportFragmentManager
            val toolbar = details.requireView().findViewById<Toolbar>(R.id.playlist_details_toolbar)!!
            // The sheet opens with the loaded playlist: its header and songs are listed.
            val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
            AppSession.idleUntil { toolbar.menu.findItem(R.id.menu_more)?.isVisible == true && (songs.adapter?.itemCount ?: 0) > songIds.size }
            toolbar.menu.performIdentifierAction(R.id.menu_more, 0)
            AppSession.idleUntil { manager.fragments.filterIsInstance<MusicPlaylistBottomSheet>().any { it.isResumed } }
            manager.fragments.filterIsInstance<MusicPlaylistBottomSheet>().last().requireView().findViewById<View>(2131362716)!!.performClick()
            AppSession.idleUntil { manager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
            click(manager.fragments.filterIsInstance<addmusic.AddMusicFragment>().single().requireView(), "Get AI suggestions")
            AppSession.idleUntil { manager.fragments.any { it is MetronomeFragment && it.isResumed } }
            return saved to manager.fragments.filterIsInstance<MetronomeFragment>().single()
        }

        private fun shown(view: View) = composeRoot(view)?.semanticsOwner?.rootSemanticsNode?.let { texts(it) } ?: emptyList()

        fun click(view: View, text: String) {
            val node = { composeRoot(view)?.let { withText(it.semanticsOwner.rootSemanticsNode, text) } }
            // As a person swipes: a list that holds more than the screen shows scrolls on until the text is seen.
            AppSession.idleUntil { node() != null || composeRoot(view)?.let { scroll(it.semanticsOwner.rootSemanticsNode) }.let { false } }
            node()!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        private fun scroll(node: SemanticsNode): Unit = node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 200f)?.let { }
            ?: node.children.forEach { scroll(it) }

        private fun clients() = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }

        private fun names(songs: JsonArray) = songs.map { it.asJsonObject["name"].asString }

        private fun songNames(playlist: JsonObject) = names(JsonArray().apply { playlist["songs"].asJsonArray.forEach { add(it.asJsonObject["music"]) } })
    }

    @Test
    fun withNoSuggestionsACustomizedBpmAndRhythmAskAgainAndDoneAddsThePicks() {
        val (saved, ai) = openAiSuggestions(server, "101", "102", "103", "104", "105", "106", "107", "108")
        val id = saved["id"].asLong
        val catalogue = songNames(saved)
        // The playlist holds the whole catalogue, so nothing is left to suggest.
        AppSession.idleUntil { "No recommendations found" in shown(ai.requireView()) }
        assertEquals(true, "No recommendations found" in shown(ai.requireView()))
        // Meanwhile three songs leave the playlist (as from another device); without a filter all three would come back.
        val kept = saved["songs"].asJsonArray.filter { it.asJsonObject["music"].asJsonObject["id"].asString !in setOf("101", "103", "104") }
        clients().post<JsonObject>("v5/dcd/playlist/user/$id", mapOf("songs" to kept), JsonObject::class.java)

        click(ai.requireView(), "Customize")
        click(ai.requireView(), "MEDIUM")
        click(ai.requireView(), "Cumbia")
        click(ai.requireView(), "Apply")
        AppSession.idleUntil { "Done" in shown(ai.requireView()) }
        // The server's picks for the medium band (80-119 BPM) and the rhythm, in its order.
        val expected = names(clients().get<JsonArray>(
            "v9/dcd_ai/playlist/$id/song_to_add?add_position=8&bpm_filters[]=medium&rhythm_filters[]=Cumbia", JsonArray::class.java))
        assertEquals(listOf("Rio Suave"), expected)
        assertEquals(expected, shown(ai.requireView()).filter { it in catalogue })
        // Made for a customization, the list offers to customize again.
        assertEquals(true, "Customize" in shown(ai.requireView()))

        click(ai.requireView(), "Done")
        AppSession.idleUntil { !ai.isAdded }
        assertFalse(ai.isAdded)
        val after = clients().get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)
        // The picks go to the end of the playlist as the app holds it (it has not seen the other device's change).
        assertEquals(expected, songNames(after).takeLast(expected.size))
    }
}
