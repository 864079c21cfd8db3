/*
 * Replaces the first song of a two-song playlist, 101 and 102, from its options sheet. The sheet's
 * replace opens AddMusicFragment, and the test checks that it is in REPLACE mode. Through the
 * Compose semantics tree it then types "Noche", submits the search, selects "Noche Urbana" and
 * confirms. Last, it polls the server until the first entry changes. The expected 103, 102 shows
 * that the picked song took 101's place while 102 kept second place.
 */
package stubserver

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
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
 * Replace a song: a song's options sheet "replace" opens the add-music screen in replace mode for
 * that entry, and the picked song takes the entry's place in the playlist on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReplaceSongTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun thePickedSongTakesTheEntrysPlace() {
        // Returns the saved playlist's JSON and its open details fragment.
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val manager = details.requireActivity().supportFragmentManager
        // The first song's "more" opens its sheet (as PlaylistSongEditsTest), whose "replace" opens the add-music screen.
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        // Position 1 is bound as the first song's row.
        val row = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(1))
        songs.adapter!!.bindViewHolder(row, 1)
        // Gives the detached row a laid-out size before its more button is clicked.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        row.itemView.layout(0, 0, 720, 160)
        row.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
        // The wait must pass resumed, so that requireView returns the sheet's view.
        AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
        manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().single().requireView().findViewById<View>(R.id.track_bs_replace)!!.performClick()
        AppSession.idleUntil { manager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
        val add = manager.fragments.filterIsInstance<addmusic.AddMusicFragment>().single()
        // Confirms the add-music screen opened for replacing an entry rather than adding one.
        assertEquals(app.effects.PlaylistAction.REPLACE, add.viewModel.viewModel.playlistAction.action)

        // The semantics root is read again on each call because recomposition replaces nodes.
        val root = { LogoutTest.composeRoot(add.requireView())!!.semanticsOwner.rootSemanticsNode }
        AppSession.idleUntil { AddMusicTest.withAction(root(), SemanticsActions.SetText) != null }
        AddMusicTest.withAction(root(), SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Noche"))
        // The condition is never true, so this waits the full 2000 ms before the search key is
        // pressed.
        AppSession.idleUntil(2000) { false }
        AddMusicTest.withAction(root(), SemanticsActions.OnImeAction)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        AppSession.idleUntil { LogoutTest.withText(root(), "Noche Urbana") != null }
        LogoutTest.withText(root(), "Noche Urbana")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the row is toggled on, so the selection is registered before it is
        // confirmed.
        AppSession.idleUntil { LogoutTest.withText(root(), "Noche Urbana")!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

        // Progress bars animate without end: frames come 16 ms apart, as on a device.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        // The confirm button is found by its string resource text.
        LogoutTest.withText(root(), add.getString(R.string.add_music_add_selected))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun ids() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        // Polls until the first id is no longer 101; the list is then checked as a whole, which
        // also checks its length.
        AppSession.idleUntil { ids().first() != "101" }
        assertEquals(listOf("103", "102"), ids())
    }
}
