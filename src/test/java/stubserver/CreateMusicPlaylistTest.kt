/*
 * Drives the music-playlist creation flow through a signed-in app against the stub server. Both
 * tests reach the creation activity from the Playlists tab's music button and wait for the name
 * fragment before typing. One names the playlist and reads the user's playlists back from the
 * server with the app's own stored token. It then checks that the activity moves on to browsing
 * and then to adding songs. The other enters a blank name and checks that the server's count stays
 * the same and the flow stays on the name step.
 */
package stubserver

import android.widget.EditText
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist2.PlaylistEditMode
import app.preferences.UserPreferences2
import com.google.gson.JsonArray
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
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
 * Create a music playlist: the Playlists tab's "music playlist" button opens
 * CreateMusicPlaylistActivity, whose name step saves the playlist on the server and goes on to the browse step.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMusicPlaylistTest {
    /**
     * One stub server serves every test in the class, and nothing here resets it between tests, so
     * a playlist one test saves stays there for the next.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theNameStepCreatesThePlaylist() {
        val (navigation, tab) = PlaylistsTabTest.openPlaylistsTab(AppSession.signIn())
        tab.binding.addPlaylistFabGroup.findViewById<android.view.View>(R.id.fab_group_music_button)!!.performClick()
        // Peeking leaves the started intent queued, so the next line can still take it.
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val next = shadowOf(navigation).nextStartedActivity
        assertEquals(CreateMusicPlaylistActivity::class.java.name, next.component!!.className)

        val create = Robolectric.buildActivity(CreateMusicPlaylistActivity::class.java, next).setup().get()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Friday Party")
        nameStep.requireView().findViewById<android.view.View>(R.id.save_button)!!.performClick()

        // Uses the token the app stored at sign-in, so the client reads the same user's playlists
        // that the app saved to.
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // The save runs asynchronously, so this polls the server until the list has an entry.
        AppSession.idleUntil { clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java).size() > 0 }
        val playlists = clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java)
        assertEquals("Friday Party", playlists[0].asJsonObject["name"].asString)
        // The name saved, the flow goes on to picking songs.
        AppSession.idleUntil { create.fragmentType == PlaylistEditMode.BROWSE_ITEMS }
        assertEquals(PlaylistEditMode.BROWSE_ITEMS, create.fragmentType)
        // The activity keeps the id the server assigned, which ties the browse step to the saved
        // playlist.
        assertEquals(playlists[0].asJsonObject["id"].asLong, create.playlistId)

        // The browse step's title moves on to adding songs.
        create.supportFragmentManager.fragments.single().requireView().findViewById<android.view.View>(R.id.title_text)!!.performClick()
        // Waits for both the mode and a resumed AddMusicFragment, so the assertions below see the
        // fragment in place and not only the changed mode.
        AppSession.idleUntil { create.fragmentType == PlaylistEditMode.ADD_ITEMS && create.supportFragmentManager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
        assertEquals(PlaylistEditMode.ADD_ITEMS, create.fragmentType)
        // single() proves the add-songs fragment replaced the browse one instead of stacking over
        // it.
        assertEquals(true, create.supportFragmentManager.fragments.single() is addmusic.AddMusicFragment)
    }

    @Test
    fun aBlankNameSavesNothing() {
        val (navigation, tab) = PlaylistsTabTest.openPlaylistsTab(AppSession.signIn())
        tab.binding.addPlaylistFabGroup.findViewById<android.view.View>(R.id.fab_group_music_button)!!.performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val create = Robolectric.buildActivity(CreateMusicPlaylistActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        // This baseline is taken on the shared server, so comparing counts holds even if another
        // test already saved playlists.
        val before = clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java).size()

        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        // Only spaces, so the name is blank without being empty.
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("   ")
        nameStep.requireView().findViewById<android.view.View>(R.id.save_button)!!.performClick()
        // The condition never holds, so this just lets the app run whatever the tap queued, since
        // there is no event to wait for when nothing should be saved.
        AppSession.idleUntil(2000) { false }

        assertEquals(before, clients.get<JsonArray>("v5/dcd/playlist/user", JsonArray::class.java).size())
        // A rejected name keeps the flow on the name step.
        assertEquals(PlaylistEditMode.EDIT_NAME, create.fragmentType)
    }
}
