/*
 * Checks the signed-in start's Playlists tab against the stub server. Playlists are posted with
 * the signed-in user's token, then the tab is opened and the test waits for its adapter to fill.
 * One test checks that a row shows the playlist's texts, and the other checks that a sort choice
 * reorders the rows. The companion keeps one server for the whole class and provides
 * openPlaylistsTab and rowTexts, which other tests also use to read list rows. Each test must call
 * AppSession.signIn before it reads the token.
 */
package stubserver

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions2.PlaylistsFragment
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * My playlists: the Playlists tab of the signed-in start lists the user's own playlists from the
 * server (GET v5/dcd/playlist/user), each row with its name, song count and length.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTabTest {
    /**
     * The server starts once before all tests and stops once after them, so every test here shares
     * its data.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** Opens NavigationActivity with [intent] and selects the Playlists tab the way the app does (NavigationState). */
        fun openPlaylistsTab(intent: Intent): Pair<NavigationActivity, PlaylistsFragment> {
            val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
            // The condition is never true, so the wait lasts its whole time limit and lets the
            // start's first work settle.
            AppSession.idleUntil(1000) { false }
            // Until the start's layout holds them (part "home"): the bottom bar's tab items and the tab container.
            val bar = activity.wrapperBinding.wrapperBottomNavigation
            // Each NavigationTab gets a menu item under its own id, and only when the bar is
            // empty, so selectTab can find the PLAYLISTS item.
            if (bar.menu.size() == 0) NavigationTab.values().forEach { bar.menu.add(0, it.id, 0, it.name) }
            if (activity.findViewById<View>(R.id.fragment_container) == null)
                activity.wrapperBinding.wrapperContent.addView(FrameLayout(activity).apply { id = R.id.fragment_container })
            // Only after the container exists can the tab's fragment be attached to it.
            activity.navController.selectTab(NavigationTab.PLAYLISTS)
            AppSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaylistsFragment } }
            // single() throws if no PlaylistsFragment is attached, or if more than one is.
            return activity to activity.supportFragmentManager.fragments.filterIsInstance<PlaylistsFragment>().single()
        }

        /** The texts of a list row as the adapter binds it. */
        fun rowTexts(list: RecyclerView, position: Int): List<String> {
            // The row is bound into a new detached view holder rather than read from the laid-out
            // children, so any position can be read even off screen, and each call builds a fresh
            // view.
            val adapter = list.adapter!!
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            return texts(holder.itemView)
        }

        /**
         * Walks the tree depth-first and keeps TextViews in child order, which gives a row's texts
         * in layout order; views that are neither a TextView nor a group add nothing.
         */
        private fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun theTabListsTheUsersPlaylists() {
        val intent = AppSession.signIn()
        // The token is read after signIn so that the posted playlists belong to the same user the
        // tab loads for.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Monday",
            "songs" to listOf(mapOf("music" to mapOf("id" to "101", "source" to "zin-music"), "options" to listOf<Any>()))), JsonObject::class.java)

        val (_, fragment) = openPlaylistsTab(intent)
        val list = fragment.binding.playlistsRecyclerView
        // The header is counted as an item, so one playlist gives a count of 2 and the wait needs
        // more than 1.
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }

        // A header item, then one row a playlist.
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the first playlist row, because position 0 is the header.
        assertEquals(listOf("Monday", "1 item", "3:32"), rowTexts(list, 1))
    }

    @Test
    fun aChosenSortOrderReordersTheList() {
        val intent = AppSession.signIn()
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // Posts two playlists in this order, each holding song 102.
        for (name in listOf("Zebra Cooldown", "Afternoon")) clients.post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to name,
            "songs" to listOf(mapOf("music" to mapOf("id" to "102", "source" to "zin-music"), "options" to listOf<Any>()))), JsonObject::class.java)
        val (_, fragment) = openPlaylistsTab(intent)
        val list = fragment.binding.playlistsRecyclerView
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) > 2 }

        // Reads the adapter again on each call and skips the header at 0; the first text of each
        // row is its name.
        val names = { (1 until list.adapter!!.itemCount).map { rowTexts(list, it).first() } }
        // Newest first by default: not in A-Z order here.
        assertEquals(false, names() == names().sortedBy { it.lowercase() })

        // What the sort sheet (PlaylistSortFragment) hands back.
        fragment.parentFragmentManager.setFragmentResult("playlists_sort_request_key",
            android.os.Bundle().apply { putSerializable("playlists_sort_request_key", app.filters.SortOption.A_TO_Z) })
        // Compares without case, the same way as the assertions below.
        AppSession.idleUntil { names() == names().sortedBy { it.lowercase() } }

        val sorted = names()
        // The list is read once so that both checks look at the same snapshot.
        assertEquals(sorted.sortedBy { it.lowercase() }, sorted)
        // An empty or one-row list would count as sorted, so both names must also be present.
        assertEquals(true, sorted.containsAll(listOf("Zebra Cooldown", "Afternoon")))
    }
}
