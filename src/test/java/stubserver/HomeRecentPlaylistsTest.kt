/*
 * Creates one playlist for the signed-in user through a logged-in stub client, then starts the
 * signed-in navigation screen and polls the HOME tab's music row until it lays out a card. It then
 * checks that the row holds exactly that one card, titled with the playlist's name.
 */
package stubserver

import android.widget.TextView
import app.home2.HomeFragment
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user's own playlists (dcd/home's user_playlists) fill the music row of the HOME tab, one card each. */
@RunWith(RobolectricTestRunner::class)
class HomeRecentPlaylistsTest {
    /**
     * One stub server serves every case in the class and is stopped after the last one.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun ownPlaylistsShowInTheMusicRow() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // The playlist exists on the server before the activity starts, so home's first load
        // already returns it.
        StubClients(server).login().post<JsonObject>("v4/dcd/playlist/user", mapOf("name" to "Warm Up"), JsonObject::class.java)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // Looked up afresh on each poll, since the fragment and its binding may not exist yet;
        // null until then.
        fun row() = (activity.supportFragmentManager.findFragmentByTag("HOME") as? HomeFragment)?.binding?.homeMusicPlaylist
        // Waits for a laid-out child view, not just adapter items, because getChildAt(0) below
        // needs one.
        AppSession.idleUntil { (row()?.childCount ?: 0) > 0 }

        val row = checkNotNull(row()) { "no HOME tab fragment" }
        // One item only: the created playlist is the only card in the row.
        assertEquals(1, row.adapter!!.itemCount)
        assertEquals("Warm Up", row.getChildAt(0).findViewById<TextView>(R.id.textView)!!.text.toString())
    }
}
