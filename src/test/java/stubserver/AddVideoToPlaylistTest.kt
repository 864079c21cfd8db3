/*
 * Drives adding a video to a video playlist against the stub server under Robolectric. The test
 * signs in, posts an empty "Class Moves" playlist and opens NavigationActivity. It fetches video
 * 202 through the app's own DataSource and shows its player fragment, whose sheet's
 * add-to-playlist button records an AddVideoToPlaylistActivity intent. The test builds that
 * activity from the intent and taps the Class Moves row, and the server must then list exactly
 * video 202 while the screen finishes.
 */
package stubserver

import android.view.View
import android.widget.TextView
import app.api.DataSource
import app.injection2.AppMembersInjector
import app.playlist.add.AddToPlaylistFragment
import app.preferences.UserPreferences2
import app.support.UiUtils
import app.video.bottomsheet.PushVideoBottomSheet
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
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
 * Add a video to a playlist from its sheet: a video's sheet "add to playlist" opens
 * AddVideoToPlaylistActivity, which lists the user's video playlists; a tapped one gets the video appended on the
 * server and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AddVideoToPlaylistTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * The companion's hooks start one server for the whole class and stop it after the last
         * test.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aTappedVideoPlaylistGetsTheVideo() {
        // Benefits are set before signIn so the session starts with them.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val intent = AppSession.signIn()
        // The token is taken from the app's preferences after sign-in, so direct calls act as the
        // same member.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // The playlist is created with no videos, so any video found later came from the tap.
        val id = clients.post<JsonObject>("v5/dcd/video_playlist/user", mapOf("name" to "Class Moves"), JsonObject::class.java)["id"].asLong
        fun videos() = clients.get<JsonObject>("v5/dcd/video_playlist/user/$id", JsonObject::class.java)["videos"].asJsonArray.map { it.asJsonObject["video"].asJsonObject["id"].asString }

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // The condition never holds, so this call only lets time pass after the activity starts.
        AppSession.idleUntil(2000) { false }
        // Reaches the DataSource instance the app itself uses through the application's injector,
        // so the fetched video carries what the app would pass to the sheet.
        val api = ((RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector).dataSource.get() as DataSource
        // A video's sheet, as its row's options button opens it (as FavouriteVideosTest).
        UiUtils.showPlayerFragment(activity.supportFragmentManager, api.fetchVideo(202L).blockingFirst(), null, null)
        // lastOrNull takes the newest sheet if more than one exists, and null keeps the wait below
        // going.
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PushVideoBottomSheet>().lastOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        sheet()!!.binding.videoBsAddToPlaylist.performClick()
        // The started intents: the notification permission request first, then the add-to-playlist screen.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AddVideoToPlaylistActivity::class.java.name }

        // Robolectric only records the started intent, so the screen is built from it here.
        val screen = Robolectric.buildActivity(AddVideoToPlaylistActivity::class.java, started).setup().get()
        fun fragment() = screen.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistFragment>().firstOrNull()
        // The wait ends once the list's adapter holds at least one playlist.
        AppSession.idleUntil { (fragment()?.binding?.playlistsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val playlists = fragment()!!.binding.playlistsRecyclerView
        val adapter = playlists.adapter!!
        // Each position is created and bound directly through the adapter, so rows can be matched
        // without a layout pass.
        val holder = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(playlists, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.first { hasText(it.itemView, "Class Moves") }
        // The row's body (SwipeItemBinding.playlistItemBody).
        holder.itemView.findViewById<View>(2131362753)!!.performClick()
        // The wait needs both the server write and the finishing screen.
        AppSession.idleUntil { videos().isNotEmpty() && screen.isFinishing }
        // The playlist now holds exactly the one tapped video.
        assertEquals(listOf("202"), videos())
        assertEquals(true, screen.isFinishing)
    }

    /**
     * Searches depth first for a TextView with exactly this text; any view that is neither a
     * TextView nor a ViewGroup yields false.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
