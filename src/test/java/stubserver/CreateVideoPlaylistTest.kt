package stubserver

import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.api.DataSource
import app.effects.AddVideoFragment
import app.injection2.AppMembersInjector
import app.playlist.add.AddToPlaylistFragment
import app.playlist2.PlaylistEditMode
import app.preferences.UserPreferences2
import app.support.UiUtils
import app.video.bottomsheet.PushVideoBottomSheet
import app.videoplaylist.VideoPlaylistFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.playlist.name.PlaylistNameDialogFragment

/**
 * Create a video playlist: the video playlists screen's "video playlist" button opens
 * CreateVideoPlaylistActivity, whose name step saves the video playlist on the server. The music Playlists tab, which
 * sets no listener on that button, does not show it. A playlist made with a video (from the add-video-to-playlist
 * screen) goes from its name to its picture step, which uploads the picked picture, and on to picking videos: a picked
 * search result is added to the playlist.
 */
@RunWith(RobolectricTestRunner::class)
class CreateVideoPlaylistTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theVideoButtonCreatesAVideoPlaylist() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        // As the videos landing's playlists tile opens it (ChoreoVideosFragment).
        activity.navController.navigate { VideoPlaylistFragment() }
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<VideoPlaylistFragment>().firstOrNull()
        AppSession.idleUntil { screen()?.isResumed == true }
        // The notification permission request the start made.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        screen()!!.binding.addPlaylistFabGroup.findViewById<android.view.View>(R.id.fab_group_video_button)!!.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateVideoPlaylistActivity::class.java.name, next.component!!.className)

        val create = Robolectric.buildActivity(CreateVideoPlaylistActivity::class.java, next).setup().get()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Class Moves")
        nameStep.requireView().findViewById<android.view.View>(R.id.save_button)!!.performClick()

        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        fun playlists() = clients.get<JsonArray>("v5/dcd/video_playlist/user", JsonArray::class.java)
        AppSession.idleUntil { playlists().size() > 0 }
        assertEquals("Class Moves", playlists()[0].asJsonObject["name"].asString)
        AppSession.idleUntil { create.playlistId == playlists()[0].asJsonObject["id"].asLong }
        assertEquals(playlists()[0].asJsonObject["id"].asLong, create.playlistId)
    }

    @Test
    fun aVideosNewPlaylistTakesAPictureThenVideos() {
        // A user of its own, whose playlists the other test's do not mix with.
        server.addUser("maker@example.com", "secret3")
        server.setBenefits("maker@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn("maker@example.com", "secret3")).setup().get()
        AppSession.idleUntil(2000) { false }
        val api = ((RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector).dataSource.get() as DataSource
        // A video's sheet "add to playlist" (as AddVideoToPlaylistTest), whose screen's "video playlist" button
        // creates a playlist with the video.
        UiUtils.showPlayerFragment(activity.supportFragmentManager, api.fetchVideo(202L).blockingFirst(), null, null)
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PushVideoBottomSheet>().lastOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        sheet()!!.binding.videoBsAddToPlaylist.performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == AddVideoToPlaylistActivity::class.java.name }
        val screen = Robolectric.buildActivity(AddVideoToPlaylistActivity::class.java, started).setup().get()
        fun fragment() = screen.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistFragment>().firstOrNull()
        AppSession.idleUntil { fragment()?.isResumed == true }
        fragment()!!.binding.fabGroup.findViewById<android.view.View>(R.id.fab_group_video_button)!!.performClick()
        AppSession.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CreateVideoPlaylistActivity::class.java.name, next.component!!.className)

        val create = Robolectric.buildActivity(CreateVideoPlaylistActivity::class.java, next).setup().get()
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is PlaylistNameDialogFragment } }
        val nameStep = create.supportFragmentManager.fragments.filterIsInstance<PlaylistNameDialogFragment>().single()
        nameStep.requireView().findViewById<EditText>(R.id.name_input)!!.setText("Class Moves")
        nameStep.requireView().findViewById<android.view.View>(R.id.save_button)!!.performClick()

        // The picture step: the picked picture is uploaded to the new playlist, and the flow goes on to picking videos.
        PlaylistCoverTest.pickGalleryPicture(create)
        AppSession.idleUntil { create.supportFragmentManager.fragments.any { it is AddVideoFragment && it.isResumed } }
        assertEquals(PlaylistEditMode.ADD_ITEMS, create.fragmentType)
        val clients = StubClients(server).apply { token = UserPreferences2(RuntimeEnvironment.getApplication()).accessToken }
        val image = clients.get<JsonObject>("v5/dcd/video_playlist/user/${create.playlistId}", JsonObject::class.java)["image"].asString
        assertTrue(image, image.startsWith(server.baseUrl() + "media/upload/video-playlist-${create.playlistId}-"))

        // The add-videos step: a searched video's row picks it (as AddMusicTest picks a song), and Add writes it.
        val add = create.supportFragmentManager.fragments.filterIsInstance<AddVideoFragment>().single()
        val root = { LogoutTest.composeRoot(add.requireView())!!.semanticsOwner.rootSemanticsNode }
        AppSession.idleUntil { AddMusicTest.withAction(root(), SemanticsActions.SetText) != null }
        AddMusicTest.withAction(root(), SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Fuego"))
        AppSession.idleUntil(2000) { false }
        AddMusicTest.withAction(root(), SemanticsActions.OnImeAction)!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        val row = { LogoutTest.withText(root(), "Fuego Lento Choreo") }
        AppSession.idleUntil { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppSession.idleUntil { row()!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // The update's progress bar animates without end: frames come 16 ms apart, as on a device.
        org.robolectric.shadows.ShadowChoreographer.setPostFrameCallbackDelay(16)
        LogoutTest.withText(root(), create.getString(R.string.add_music_add_selected))!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun videos() = clients.get<JsonObject>("v5/dcd/video_playlist/user/${create.playlistId}", JsonObject::class.java)["videos"].asJsonArray.map { it.asJsonObject["video"].asJsonObject["id"].asString }
        AppSession.idleUntil { "201" in videos() }
        assertEquals(listOf("202", "201"), videos())
    }

    @Test
    fun theMusicTabShowsNoVideoButton() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val (_, tab) = PlaylistsTabTest.openPlaylistsTab(AppSession.signIn())
        val group = tab.binding.addPlaylistFabGroup
        // Only the screens that set a button's listener show it: here the music one, not the video one.
        assertEquals(android.view.View.VISIBLE, group.findViewById<android.view.View>(R.id.fab_group_music_button)!!.visibility)
        assertEquals(android.view.View.GONE, group.findViewById<android.view.View>(R.id.fab_group_video_button)!!.visibility)
    }
}
