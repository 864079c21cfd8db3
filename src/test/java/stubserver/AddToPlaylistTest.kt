/*
 * Drives adding a song to a playlist against the stub server under Robolectric. The test signs in,
 * posts a "Warm Up" playlist holding song 101 and adds the trending list to NavigationActivity.
 * Tapping the "Noche Urbana" row's options button opens the song sheet, whose add-to-playlist
 * button records an AddToPlaylistActivity intent. The test builds that activity itself and taps
 * the Warm Up row, and the server must then list 101 and 103 while the screen finishes. hasText
 * does the exact-text search of a view tree that row matching relies on.
 */
package stubserver

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.AddToPlaylistFragment
import app.music.sheet.SongBottomSheetDefault
import app.preferences.UserPreferences2
import app.prefs.TrendingMusicFragment
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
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
 * Add a song to a playlist from its sheet: a trending song's sheet "add to playlist" opens
 * AddToPlaylistActivity, which lists the user's playlists; a tapped playlist gets the song appended on the server
 * and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest {
    /**
     * All tests in the class share one stub server, started before the first test and stopped
     * after the last.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aTappedPlaylistGetsTheSong() {
        // Benefits are set before signIn so the member has them when the session starts.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val intent = AppSession.signIn()
        // The token is read from the app's own preferences after sign-in, so the test's direct API
        // calls act as the same member.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // The playlist starts with 101, so the final check shows the tapped song is appended after
        // it rather than replacing it.
        val id = clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Warm Up", "songs" to listOf(
            mapOf("music" to mapOf("id" to "101", "source" to "zin-music"), "options" to listOf<Any>()))), JsonObject::class.java)["id"].asLong
        fun songs() = clients.get<JsonObject>("v5/dcd/playlist/user/$id", JsonObject::class.java)["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString }

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // The condition never holds, so this call only lets time pass before the trending fragment
        // is added.
        AppSession.idleUntil(2000) { false }
        // A trending song row's options button opens the song's sheet (as FavouritesTest).
        activity.navController.addFragment(TrendingMusicFragment())
        // trending() looks the list up again on each call, because the fragment and its view exist
        // only after the looper has run. It returns null until then.
        fun trending() = activity.supportFragmentManager.fragments.filterIsInstance<TrendingMusicFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.details_list)
        AppSession.idleUntil { (trending()?.adapter?.itemCount ?: 0) > 0 }
        val list = trending()!!.apply {
            // Measuring and laying out at 1000×3000 px makes the RecyclerView create child views
            // for its visible rows, which getChildAt then walks.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }
        // first throws if no laid-out row shows exactly "Noche Urbana".
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, "Noche Urbana") }
        row.findViewById<View>(R.id.action_button)!!.performClick()
        // singleOrNull yields null when there is no sheet or more than one, so the wait continues
        // until exactly one sheet is resumed.
        AppSession.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>().singleOrNull()?.isResumed == true }
        activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>().single().binding.trackBsAddToPlaylist.performClick()
        // The started intents: the notification permission request first, then the add-to-playlist screen.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AddToPlaylistActivity::class.java.name }

        // Robolectric records started activities instead of launching them, so the test builds the
        // screen from the captured intent.
        val screen = Robolectric.buildActivity(AddToPlaylistActivity::class.java, started).setup().get()
        fun fragment() = screen.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistFragment>().firstOrNull()
        AppSession.idleUntil { (fragment()?.binding?.playlistsRecyclerView?.adapter?.itemCount ?: 0) > 0 }
        val playlists = fragment()!!.binding.playlistsRecyclerView
        val adapter = playlists.adapter!!
        // Each position is created and bound directly through the adapter, not laid out, so every
        // playlist can be matched whatever the screen height.
        val holder = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(playlists, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }.first { hasText(it.itemView, "Warm Up") }
        // The row's body (SwipeItemBinding.playlistItemBody).
        holder.itemView.findViewById<View>(2131362753)!!.performClick()
        // The wait needs both the server write and the finishing screen, since either could happen
        // first.
        AppSession.idleUntil { songs().size == 2 && screen.isFinishing }
        // 101 stays first and 103, the tapped song, follows it.
        assertEquals(listOf("101", "103"), songs())
        assertEquals(true, screen.isFinishing)
    }

    /**
     * Searches depth first for a TextView whose text equals the given string exactly; any view
     * that is neither a TextView nor a ViewGroup yields false.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
