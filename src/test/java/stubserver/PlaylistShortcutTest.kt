/*
 * Checks that opening a playlist publishes a dynamic launcher shortcut whose id is the playlist's
 * id, and that launching NavigationActivity with that shortcut's intent brings up
 * PlaylistDetailsFragment for the same playlist.
 */
package stubserver

import android.content.pm.ShortcutManager
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A launcher shortcut to a frequent playlist: NavigationActivity publishes the user's playlists as
 * dynamic shortcuts through ShortcutManager, and a shortcut's intent opens that playlist's details.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistShortcutTest {
    /**
     * One StubServer serves the whole class, started before the first test and stopped after the
     * last.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aPlaylistShortcutOpensThePlaylist() {
        // Only the saved playlist JSON is needed here; its id is what the shortcut must carry.
        val (saved, _) = PlaylistDetailsTest.openPlaylist(server, "Warm Up", "101", "102")
        val id = saved["id"].asLong
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!
        // Shortcuts are published asynchronously, so this waits until one with the playlist id as
        // its string id appears.
        AppSession.idleUntil { shortcuts.dynamicShortcuts.any { it.id == id.toString() } }
        // single() also fails if more than one shortcut has this id.
        val shortcut = shortcuts.dynamicShortcuts.single { it.id == id.toString() }

        // A new activity built from the shortcut's own intent, as a launcher tap would start it.
        val launched = Robolectric.buildActivity(NavigationActivity::class.java, shortcut.intent).setup().get()
        AppSession.idleUntil { launched.supportFragmentManager.fragments.any { it is PlaylistDetailsFragment && it.isResumed } }
        val details = launched.supportFragmentManager.fragments.filterIsInstance<PlaylistDetailsFragment>().single()
        // The fragment's arguments must name the same playlist that the shortcut was created for.
        assertEquals(id, details.requireArguments().getLong(PlaylistDetailsFragment.EXTRA_PLAYLIST_ID))
    }
}
