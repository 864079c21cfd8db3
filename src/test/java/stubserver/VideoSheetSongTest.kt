/*
 * Runs one Robolectric test over two of a video's option sheets. It binds MediaService by hand so
 * the app's media controller reaches a real session, then fetches seed video 201 and shows the
 * volume sheet through UiUtils.showPlayerFragment with no notes URL. It taps "play the song" and
 * checks that the service's session player holds song 101 and that the sheet has closed. Next it
 * creates a playlist on the stub server through StubClients with the user's access token and opens
 * VideoPlayerActivity on the single video. From the player's sheet it adds the song through
 * AddToPlaylistActivity, then reads the playlist back from the server until it holds two songs.
 */
package stubserver

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import app.api.ContentApiService
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import app.dispatch3.AddToPlaylistFragment
import app.preferences.UserPreferences2
import app.support.UiUtils
import app.video.bottomsheet.PushVideoBottomSheet
import app.video.bottomsheet.RelatedSongBottomSheet
import com.google.gson.JsonObject
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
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
 * A video's options sheet plays the song that the video is choreographed to (the sheet of a volume's
 * video list) and adds that song to a playlist (the sheet of the video player).
 */
@RunWith(RobolectricTestRunner::class)
class VideoSheetSongTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        /**
         * One server serves the whole class.
         */
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun videoSheetsPlayTheVideosSongAndAddItToAPlaylist() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // Robolectric runs no bound service: the session's media controller binds to MediaService through this.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        // The binder comes from the real service's onBind, so the app's controller and this test
        // share one MediaService instance, which is read directly later.
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // This is the app's own graph, so the fetch uses the same API service as the screens.
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var video: Video? = null
        (graph.dataRepositoryProvider.get() as ContentApiService).fetchVideo(201L).subscribe({ video = it }, { throw it })
        // The fetch is asynchronous; any error is rethrown from the subscriber.
        AppSession.idleUntil { video != null }

        // A volume video's sheet (as VolumeVideoActions 0 shows it): "play the song" plays seed song 101, the video's.
        UiUtils.showPlayerFragment(activity.supportFragmentManager, video!!, "Volume 90", null)
        // Looked up again on every call, because the sheet is added and removed asynchronously.
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PushVideoBottomSheet>().firstOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        val option = checkNotNull(sheet()) { "no video sheet" }.binding.videoBsRelatedSong
        assertEquals(View.VISIBLE, option.visibility)
        option.performClick()
        // The song starts through the session, so the test waits on the service's player instead
        // of on any view.
        AppSession.idleUntil { service.mediaSession?.player?.currentMediaItem != null }
        assertEquals("101", service.mediaSession?.player?.currentMediaItem?.mediaId)
        // After the tap the sheet has dismissed itself.
        assertEquals(null, sheet())

        // The video player's sheet (its options button): "add the song to a playlist" opens the add-to-playlist
        // screen for song 101, and a tapped playlist gets it on the server.
        val clients = StubClients(server).apply { token = UserPreferences2(app).accessToken }
        // The playlist starts with song 103, so the added song has an existing song to follow.
        val id = clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Cool Down", "songs" to listOf(
            mapOf("music" to mapOf("id" to "103", "source" to "zin-music"), "options" to listOf<Any>()))), JsonObject::class.java)["id"].asLong
        // Returns the song ids in the order the server stores them.
        fun songs() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }
        // Opens the player directly on the fetched video, without going through a list.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerIntents.createIntent(activity, VideoPlayerInitData.SingleVideo(video!!, 0L))).setup().get()
        // In the player, this button opens the options sheet.
        player.binding.leftPanelBinding.playButton.performClick()
        fun playerSheet() = player.supportFragmentManager.fragments.filterIsInstance<RelatedSongBottomSheet>().firstOrNull()
        AppSession.idleUntil { playerSheet()?.isResumed == true }
        val add = checkNotNull(playerSheet()) { "no sheet in the player" }.binding.videoBsAddSongToPlaylist
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        // peek leaves the intent queued for nextStartedActivity.
        AppSession.idleUntil { shadowOf(player).peekNextStartedActivity() != null }
        val started = checkNotNull(shadowOf(player).nextStartedActivity) { "the sheet started nothing" }
        assertEquals(AddToPlaylistActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(AddToPlaylistActivity::class.java, started).setup().get()
        fun fragment() = screen.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistFragment>().firstOrNull()
        // Wait until the fragment's playlists have loaded from the server.
        AppSession.idleUntil { (fragment()?.binding?.playlistsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val playlists = fragment()!!.binding.playlistsRecyclerView
        val adapter = playlists.adapter!!
        // Each position is bound into a fresh holder, so rows off screen count too. first throws
        // when no row shows "Cool Down".
        val holder = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(playlists, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.first { hasText(it.itemView, "Cool Down") }
        // The row's body (SwipeItemBinding.playlistItemBody).
        holder.itemView.findViewById<View>(2131362753)!!.performClick()
        // The add reaches the server asynchronously, so the test polls the playlist.
        AppSession.idleUntil { songs().size == 2 }
        // The existing 103 stays first and the added 101 follows it.
        assertEquals(listOf("103", "101"), songs())
    }

    /**
     * Depth-first search for a TextView whose whole text equals text exactly.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
