package stubserver

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist2.PlaylistEditMode
import app.preferences.UserPreferences2
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Add music to a playlist (also the add-songs step of creating a music playlist): the
 * add-music screen searches the catalogue (search after search), a result's row picks its song, and Add writes the
 * picked songs into the playlist on the server, after which the creation flow goes on to the cover step and, that
 * closed, to the tips.
 */
@RunWith(RobolectricTestRunner::class)
class AddMusicTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)

        /** The first node under [node] (depth first) that offers [action]. */
        fun withAction(node: SemanticsNode, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode? =
            if (node.config.getOrNull(action) != null) node else node.children.firstNotNullOfOrNull { withAction(it, action) }
    }

    @Test
    fun aPickedSearchResultIsAddedToTheNewPlaylist() {
        val (navigation, tab) = PlaylistsTabTest.openPlaylistsTab(AppSession.signIn())
        tab.binding.addPlaylistFabGroup.findViewById<View>(R.id.fab_group_music_button)!!.performClick()
        AppSession.idleUntil { shadowOf(navigation).peekNextStartedActivity() != null }
        val create = Robolectric.buildActivity(CreateMusicPlaylistActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Friday Party")
        nameStep.requireView().findViewById<View>(R.id.save_button)!!.performClick()
        AppSession.idleUntil { create.fragmentType == PlaylistEditMode.BROWSE_ITEMS }
        create.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.title_text)!!.performClick()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is addmusic.AddMusicFragment && it.isResumed } }
        val add = create.supportFragmentManager.fragments.single() as addmusic.AddMusicFragment
        val root = { LogoutTest.composeRoot(add.requireView())!!.semanticsOwner.rootSemanticsNode }
        AppSession.idleUntil { withAction(root(), SemanticsActions.SetText) != null }

        // The search field's text, then the keyboard's search: each of three searches shows its song.
        for ((query, song) in listOf("Calle" to "Calle Alegre", "Noche" to "Noche Urbana", "Fuego" to "Fuego Lento")) {
            withAction(root(), SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
            AppSession.idleUntil(2000) { false }
            withAction(root(), SemanticsActions.OnImeAction)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
            AppSession.idleUntil { LogoutTest.withText(root(), song) != null }
            assertNotNull("no $song after searching $query", LogoutTest.withText(root(), song))
        }
        val row = { LogoutTest.withText(root(), "Fuego Lento")!! }
        assertEquals(ToggleableState.Off, row().config[SemanticsProperties.ToggleableState])
        row().config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { row().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(listOf("101"), add.viewModel.viewModel.state.value.addedSongs.map { it.id })

        // The update's progress bar animates without end: frames come 16 ms apart, as on a device.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        LogoutTest.withText(root(), create.getString(R.string.add_music_add_selected))!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { create.fragmentType == PlaylistEditMode.PICK_IMAGE }
        assertEquals(PlaylistEditMode.PICK_IMAGE, create.fragmentType)
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        val saved = clients.get<JsonObject>("v5/dcd/playlist/user/" + create.playlistId, JsonObject::class.java)
        assertEquals(listOf("101"), saved["songs"].asJsonArray.map { it.asJsonObject["music"].asJsonObject["id"].asString })

        // The cover step closed without a picture (its binding's close button), the flow ends on the tips.
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is app.lambda.PickImageFragment && it.view != null } }
        create.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.pickImageClose)!!.performClick()
        AppSession.idleUntil { shadowOf(create).peekNextStartedActivity() != null }
        val tips = shadowOf(create).nextStartedActivity
        assertEquals(com.qualarel.zumba.view.tips.PlaylistTipsActivity::class.java.name, tips.component!!.className)
        assertEquals(create.playlistId, tips.getLongExtra("extra_playlist_id", -1))
    }
}
