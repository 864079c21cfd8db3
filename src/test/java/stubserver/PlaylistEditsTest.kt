package stubserver

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist7.MusicPlaylistBottomSheet
import app.preferences.UserPreferences2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import app.dragsort.DragSortCallback
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Edit a playlist from its options sheet: the details screen's "more" menu opens the sheet, whose
 * rearrange opens the reorder screen that saves the new order, whose rename opens the name screen that saves the new
 * name on the server, whose share sends the playlist's songs as text, whose duplicate clones the playlist on the
 * server and opens the copy, and whose delete (there) removes it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistEditsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        // The sheet's rows (BottomSheetBinder's ids).
        const val editName = 2131362725
        const val share = 2131362727
        const val duplicate = 2131362724
        const val delete = 2131362723
        const val rearrange = 2131362726
        const val crossfade = 2131362722

        /** Opens the options sheet of [details] from its toolbar's "more" item and clicks the sheet's [action] row. */
        fun sheetAction(details: PlaylistDetailsFragment, action: Int) {
            val manager = details.requireActivity().supportFragmentManager
            // A sheet that an earlier action dismissed may still be there until the looper runs: only a new one counts.
            val before = manager.fragments.filterIsInstance<MusicPlaylistBottomSheet>().toSet()
            val toolbar = details.requireView().findViewById<Toolbar>(R.id.playlist_details_toolbar)!!
            // The sheet opens with the playlist that the screen last loaded (the tap is dropped before it): its title shows it.
            val title = details.requireView().findViewById<android.widget.TextView>(R.id.playlist_details_title_tv)!!
            AppSession.idleUntil { title.text.isNotEmpty() }
            toolbar.menu.performIdentifierAction(R.id.menu_more, 0)
            fun sheet() = manager.fragments.filterIsInstance<MusicPlaylistBottomSheet>().lastOrNull { it.isResumed && it !in before }
            AppSession.idleUntil { sheet() != null }
            sheet()!!.requireView().findViewById<View>(action)!!.performClick()
        }
    }

    /** The next activity that [details]'s activity starts, past the storage-permission request of the screen's start. */
    private fun nextStarted(details: PlaylistDetailsFragment): Intent {
        val shadow = shadowOf(details.requireActivity())
        AppSession.idleUntil {
            while (shadow.peekNextStartedActivity()?.action?.endsWith("REQUEST_PERMISSIONS") == true) shadow.nextStartedActivity
            shadow.peekNextStartedActivity() != null
        }
        return shadow.nextStartedActivity
    }

    @Test
    fun theOptionsSheetReordersRenamesSharesDuplicatesAndDeletes() {
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun playlists() = clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java).map { it.asJsonObject }

        // Reorder: the sheet's "rearrange" opens the reorder screen; a drag there (its touch callback's move) puts the
        // first song after the second, and done saves the order and closes the screen.
        sheetAction(details, rearrange)
        val reorder = Robolectric.buildActivity(MusicPlaylistReorderActivity::class.java, nextStarted(details)).setup().get()
        val rows = reorder.findViewById<RecyclerView>(R.id.data_recycler_view)!!
        AppSession.idleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        DragSortCallback(reorder).onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
        reorder.findViewById<View>(R.id.done)!!.performClick()
        fun songIds() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        AppSession.idleUntil { songIds() == listOf("102", "101") && reorder.isFinishing }
        assertEquals(listOf("102", "101"), songIds())
        assertEquals(true, reorder.isFinishing)

        // Rename: the sheet's "edit name" row opens the name screen.
        sheetAction(details, editName)
        val modify = Robolectric.buildActivity(ModifyMusicPlaylistActivity::class.java, nextStarted(details)).setup().get()
        AppSession.idleUntil { modify.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val nameStep = modify.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Cool Down")
        nameStep.requireView().findViewById<View>(R.id.save_button)!!.performClick()
        AppSession.idleUntil { playlists().any { it["name"].asString == "Cool Down" } }
        assertEquals("Cool Down", clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["name"].asString)

        // Share: a chooser of the playlist's songs as text; the playlist stays one.
        sheetAction(details, share)
        val chooser = nextStarted(details)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(true, text.contains("\"Fuego Lento\""))
        assertEquals(1, playlists().size)

        // Duplicate: the copy is made on the server and opened.
        val activity = details.requireActivity()
        sheetAction(details, duplicate)
        AppSession.idleUntil { playlists().size == 2 }
        val copyId = playlists().map { it["id"].asLong }.single { it != id }
        AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment && it.isResumed && it.requireArguments().getLong(PlaylistDetailsFragment.EXTRA_PLAYLIST_ID) == copyId } }
        val copy = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single { it.requireArguments().getLong(PlaylistDetailsFragment.EXTRA_PLAYLIST_ID) == copyId }

        // Delete the copy: the sheet's "delete" asks, and the dialog's delete removes it on the server.
        sheetAction(copy, delete)
        AppSession.idleUntil { copy.childFragmentManager.fragments.any { it is RemovePlaylistDialog && it.isResumed } }
        val dialog = copy.childFragmentManager.fragments.filterIsInstance<RemovePlaylistDialog>().single()
        dialog.requireView().findViewById<View>(R.id.remove_playlist_delete)!!.performClick()
        AppSession.idleUntil { playlists().size == 1 }
        assertEquals(listOf(id), playlists().map { it["id"].asLong })
    }
}
