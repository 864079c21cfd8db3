/*
 * Drives both ways of removing a song, one after the other, on a single three-song playlist. After
 * each removal it reads the playlist back from the server: the ids go from 101, 102, 103 to 102,
 * 103, and then to 103. The song rows are read through detached, freshly bound view holders at
 * position 1.
 */
package stubserver

import android.view.View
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

/**
 * Remove a song: a song's options sheet "remove", and the delete button of a row swiped open, drop
 * that entry from the playlist on the server.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveSongTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theSheetAndTheSwipeRemoveTheSong() {
        // Returns the saved playlist's JSON and its open details fragment.
        val (saved, details) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102", "103")
        val id = saved["id"].asLong
        val manager = details.requireActivity().supportFragmentManager
        // The first song's "more" opens its sheet (as PlaylistSongEditsTest), whose "replace" opens the add-music screen.
        val songs = details.requireView().findViewById<RecyclerView>(R.id.playlist_details_recycler_view)!!
        // With three songs the count must be over 2 before position 1 is bound.
        AppSession.idleUntil { (songs.adapter?.itemCount ?: 0) > 2 }
        val row = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(1))
        songs.adapter!!.bindViewHolder(row, 1)
        // The detached row is measured and laid out at 720 by 160, so its buttons have a size as
        // they would on screen before they are clicked.
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        row.itemView.layout(0, 0, 720, 160)
        row.itemView.findViewById<View>(R.id.track_item_more_iv)!!.performClick()
        // The wait must pass resumed, so that requireView below returns the sheet's view.
        AppSession.idleUntil { manager.fragments.any { it is TrackOptionsBottomSheet && it.isResumed } }
        manager.fragments.filterIsInstance<TrackOptionsBottomSheet>().single().requireView().findViewById<View>(R.id.track_bs_remove)!!.performClick()
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // Each call fetches the playlist from the server again, so the waits below can poll it.
        fun ids() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        AppSession.idleUntil { ids().size == 2 }
        assertEquals(listOf("102", "103"), ids())

        // A row swiped open shows its delete button, which drops that entry too.
        AppSession.idleUntil { PlaylistsTabTest.rowTexts(songs, 1).firstOrNull() == "Calle Alegre" }
        // A new holder is bound after the list changed, so position 1 now holds the entry for 102.
        val next = songs.adapter!!.createViewHolder(songs, songs.adapter!!.getItemViewType(1))
        songs.adapter!!.bindViewHolder(next, 1)
        next.itemView.findViewById<View>(R.id.item_playlist_delete)!!.performClick()
        AppSession.idleUntil { ids().size == 1 }
        // Only 103 remains: the swipe's delete removed the entry at position 1.
        assertEquals(listOf("103"), ids())
    }
}
