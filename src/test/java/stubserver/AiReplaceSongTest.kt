package stubserver

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonArray
import androidx.recyclerview.widget.RecyclerView
import app.music.sheet.TrackOptionsBottomSheet
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * AI replacements for one song: with the AI_MUSIC flag on in Remote Config, the add-music screen that
 * a song's "replace" opens offers AI suggestions; its header opens MetronomeFragment's replace flow, which lists the
 * songs the server recommends in place of that song, and "Done" puts them in its place in the playlist.
 */
@RunWith(RobolectricTestRunner::class)
class AiReplaceSongTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun theServersReplacementsTakeTheSongsPlace() {
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val manager = details.requireActivity().supportFragmentManager
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf<String, Any>("ai_music" to true))
        AppSession.idleUntil { config.getBoolean("ai_music") }
        // The first song's "more" opens its sheet (as PlaylistSongEditsTest), whose "replace" opens the add-music screen.
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        val row = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(1))
        songs.adapter!!.bindViewHolder(row, 1)
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        row.itemView.layout(0, 0, 720, 160)
        row.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
        manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().single().requireView().findViewById<View>(R.id.track_bs_replace)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
        val add = manager.fragments.filterIsInstance<addmusic.AddMusicFragment>().single()
        assertEquals(app.effects.PlaylistAction.REPLACE, add.viewModel.viewModel.playlistAction.action)

        val root = { LogoutTest.composeRoot(add.requireView())!!.semanticsOwner.rootSemanticsNode }
        val header = { LogoutTest.withText(root(), "Get AI suggestions") }
        AppSession.idleUntil { header() != null }
        // Progress bars animate without end: frames come 16 ms apart, as on a device.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        header()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { manager.fragments.any { it is app.metronome.MetronomeFragment && it.isResumed } }
        val ai = manager.fragments.filterIsInstance<app.metronome.MetronomeFragment>().single()
        val aiRoot = { LogoutTest.composeRoot(ai.requireView())!!.semanticsOwner.rootSemanticsNode }
        val done = { LogoutTest.withText(aiRoot(), "Done") }
        AppSession.idleUntil { done() != null }
        // The three songs the server picks in place of the first song (the app asks for 3), as the screen lists them.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        val expected = clients.get<JsonArray>("v9/dcd_ai/playlist/$id/song_recommendations/101?count=3", JsonArray::class.java).map { it.asJsonObject }
        val shown = texts(aiRoot())
        assertEquals(true, expected.isNotEmpty())
        assertEquals(expected.map { it["name"].asString }, shown.filter { name -> expected.any { it["name"].asString == name } })

        done()!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun ids() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        AppSession.idleUntil { ids().first() != "101" }
        assertEquals(expected.map { it["id"].asString } + "102", ids())
    }
}
