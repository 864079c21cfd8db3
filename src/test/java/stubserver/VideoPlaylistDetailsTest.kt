package stubserver

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import app.dragsort.DragSortCallback
import app.playback2.VideoPlaylistDetailsFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import app.preferences.AppPreferences
import app.preferences.UserPreferences2
import app.videoplaylist.VideoPlaylistFragment
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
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
 * A video playlist: the video playlists screen lists the user's video
 * playlists from the server; a row opens VideoPlaylistDetailsFragment with the playlist's videos; its play button
 * opens the video player with the playlist's videos as its queue; the options' reorder saves a new order on the server.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlaylistDetailsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theListOpensAPlaylistThatPlaysAndReorders() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // Robolectric runs no bound service: the player's media controller binds to MediaService through this.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val intent = AppSession.signIn()
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        val created = clients.post<JsonObject>("v5/dcd/video_playlist/user", mapOf("name" to "Class Videos",
            "videos" to listOf(201, 202, 203).map { mapOf("video" to mapOf("id" to it)) }), JsonObject::class.java)
        val id = created["id"].asLong

        // The Videos tab's playlists tile opens the user's video playlists.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        AppSession.idleUntil(2000) { false }
        while (shadowOf(activity).nextStartedActivity != null) continue // the start's notification permission request
        activity.navController.selectTab(NavigationTab.VIDEO)
        fun tile() = activity.supportFragmentManager.findFragmentByTag("VIDEO")?.view?.findViewById<View>(R.id.base_landing_playlists)
        AppSession.idleUntil { tile() != null }
        tile()!!.performClick()
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<VideoPlaylistFragment>().firstOrNull()
        AppSession.idleUntil { screen()?.isResumed == true }
        val list = screen()!!.binding.playlistsRecyclerView
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val position = (0 until list.adapter!!.itemCount).first { "Class Videos" in PlaylistsTabTest.rowTexts(list, it) }
        // The row counts the playlist's three videos.
        assertEquals(true, PlaylistsTabTest.rowTexts(list, position).any { it.startsWith("3 ") })

        // A row (its body, SwipeItemBinding.playlistItemBody) opens the playlist's details with its videos.
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(position))
        list.adapter!!.bindViewHolder(row, position)
        row.itemView.findViewById<View>(2131362753)!!.performClick()
        fun details() = activity.supportFragmentManager.fragments.filterIsInstance<VideoPlaylistDetailsFragment>().firstOrNull()
        AppSession.idleUntil { details()?.isResumed == true }
        val videos = details()!!.binding.playlistDetailsList
        AppSession.idleUntil { (videos.adapter?.itemCount ?: 0) >= 3 }
        val names = listOf("Fuego Lento Choreo", "Calle Alegre Choreo", "Noche Urbana Choreo")
        assertEquals(names, (0 until videos.adapter!!.itemCount).flatMap { PlaylistsTabTest.rowTexts(videos, it) }.filter { it in names })
        assertEquals("Class Videos", details()!!.binding.playlistDetailsName.text.toString())

        // Play opens the video player on the first video, with the rest of the playlist next up.
        details()!!.binding.playlistDetailsPlayStop.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        val exo = player.videoPlayer.playersManager.localPlayer!!.player as ExoPlayer
        AppSession.idleUntil { exo.currentMediaItem != null }
        assertEquals("201", exo.currentMediaItem?.mediaId)
        val queue = player.binding.list
        AppSession.idleUntil { (queue.adapter?.itemCount ?: 0) >= 4 }
        val shown = listOf("Fuego Lento Choreo", "Next up", "Calle Alegre Choreo", "Noche Urbana Choreo")
        assertEquals(shown, (0 until queue.adapter!!.itemCount).flatMap { PlaylistsTabTest.rowTexts(queue, it) }.filter { it in shown }.take(4))
        player.finish()

        // Reorder: the toolbar's options open the playlist's sheet, whose rearrange opens the reorder screen; a drag
        // (its touch callback's move) puts the first video after the second, and done saves the order and closes.
        val toolbar = details()!!.requireView().findViewById<Toolbar>(R.id.playlist_details_toolbar)!!
        AppSession.idleUntil { toolbar.menu.findItem(R.id.more_options)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.more_options, 0)
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PlaylistActionsBottomSheet>().firstOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        // The sheet's rearrange row (its binder's id).
        sheet()!!.requireView().findViewById<View>(2131362726)!!.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val reorderIntent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlaylistReorderActivity::class.java.name, reorderIntent.component?.className)
        val reorder = Robolectric.buildActivity(VideoPlaylistReorderActivity::class.java, reorderIntent).setup().get()
        val rows = reorder.findViewById<RecyclerView>(R.id.data_recycler_view)!!
        AppSession.idleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        DragSortCallback(reorder).onMove(rows, rows.findViewHolderForAdapterPosition(0)!!, rows.findViewHolderForAdapterPosition(1)!!)
        reorder.findViewById<View>(R.id.done)!!.performClick()
        fun videoIds() = clients.get<JsonObject>("v5/dcd/video_playlist/user/$id", JsonObject::class.java)["videos"].asJsonArray.map { it.asJsonObject["video"].asJsonObject["id"].asLong }
        AppSession.idleUntil { videoIds() == listOf(202L, 201L, 203L) && reorder.isFinishing }
        assertEquals(listOf(202L, 201L, 203L), videoIds())
        assertEquals(true, reorder.isFinishing)
    }
}
