package stubserver

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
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
 * Add songs to a playlist: the "add song" row of a playlist's options sheet opens the add-music
 * screen for that playlist, whose picked search result Add appends to the playlist on the server; the playlist's screen
 * then shows it, so a Remove there keeps it, and a later add keeps the Remove.
 */
@RunWith(RobolectricTestRunner::class)
class AddSongsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theSheetsAddSongAppendsAPickedSong() {
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101")
        val id = saved["id"].asLong
        val activity = details.requireActivity()
        // The sheet's "add song" row (SheetPlaylistBinding.addSong); each add picks "Calle Alegre".
        fun addCalle(): addmusic.AddMusicFragment {
            PlaylistEditsTest.sheetAction(details, 2131362716)
            AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
            val add = activity.supportFragmentManager.fragments.filterIsInstance<addmusic.AddMusicFragment>().single()

            val root = { LogoutTest.composeRoot(add.requireView())!!.semanticsOwner.rootSemanticsNode }
            AppSession.idleUntil { AddMusicTest.withAction(root(), SemanticsActions.SetText) != null }
            AddMusicTest.withAction(root(), SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Calle"))
            AppSession.idleUntil(2000) { false }
            AddMusicTest.withAction(root(), SemanticsActions.OnImeAction)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
            AppSession.idleUntil { LogoutTest.withText(root(), "Calle Alegre") != null }
            LogoutTest.withText(root(), "Calle Alegre")!!.config[SemanticsActions.OnClick].action!!.invoke()
            AppSession.idleUntil { LogoutTest.withText(root(), "Calle Alegre")!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

            // Progress bars animate without end: frames come 16 ms apart, as on a device.
            ShadowChoreographer.setPostFrameCallbackDelay(16)
            LogoutTest.withText(root(), activity.getString(R.string.add_music_add_selected))!!.config[SemanticsActions.OnClick].action!!.invoke()
            return add
        }
        assertEquals(id, addCalle().viewModel.viewModel.playlistAction.playlistId)
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun songs() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        AppSession.idleUntil { songs().size == 2 }
        assertEquals(listOf("101", "102"), songs())
        // The songs written, the screen closes.
        AppSession.idleUntil { activity.supportFragmentManager.fragments.none { it is addmusic.AddMusicFragment } }
        assertEquals(true, activity.supportFragmentManager.fragments.none { it is addmusic.AddMusicFragment })

        // The playlist's screen shows the added song, and a Remove there keeps it on the server.
        val rows = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { PlaylistsTabTest.rowTexts(rows, 2).firstOrNull() == "Calle Alegre" }
        SongTrimTest.songAction(details, 1, R.id.track_bs_remove)
        AppSession.idleUntil { songs().size == 1 }
        assertEquals(listOf("102"), songs())
        // An add after the Remove starts from the list without the removed song.
        addCalle()
        AppSession.idleUntil { songs().size == 2 }
        assertEquals(listOf("102", "102"), songs())
    }
}
