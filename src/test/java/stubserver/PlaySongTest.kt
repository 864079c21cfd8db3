package stubserver

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.media3.session.MediaSessionService
import app.audio.session.PlaySongOrInitAction
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import com.meldetor.shared.interfaces.MusicItem
import com.meldetor.shared.interfaces.toMusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.qualarel.zumba.R
import playermedia.PlayerMediaMapper

/**
 * Issue 12 job 1: a signed-in member taps a song of a music category's list. The songs come through the app's own
 * MusicCategoryDao (as the category player loads them), the tap goes to the player controller that the screens call
 * (NavigationActivity's audio session) as the category list sends it (PlaySongOrInitAction, "Category_<id>"), the
 * song's stream URL comes from the server, and once it plays the session's controller connects to the live
 * MediaService, whose media session holds the player. When the 1 s song ends, the queue goes on with the next song.
 */
@RunWith(RobolectricTestRunner::class)
class PlaySongTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}:"); error.printStackTrace() }
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun songWhoseStreamUrlCannotBeHadShowsThePlayerError() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }

        server.setMaintenance(true)
        try {
            val session = activity.audioSession.audioSessionManager
            var played = false
            session.isPlayingObservable.subscribe { if (it) played = true }
            activity.audioSession.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(songs!![0].mediaId, songs!!), "Category_10"))
            AppSession.idleUntil { ShadowToast.getLatestToast() != null }
            assertEquals(activity.getString(R.string.player_error), ShadowToast.getTextOfLatestToast())
            assertTrue(!played)
        } finally {
            server.setMaintenance(false)
        }
    }

    @Test
    fun tappedSongOfACategoryPlaysThroughTheMediaService() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        // A device always has an ANDROID_ID, which App.onCreate keeps as the device id (Robolectric has none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // The system binds a media controller to the manifest's MediaService; Robolectric binds to what it is given.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val graph = app.applicationInjectorLazy.value as AppMembersInjector
        var songs: List<MusicItem>? = null
        (graph.iconProvider.get() as MusicCategoryDao).getCategory(10L)
            .subscribe { if (it.isData) songs = it.data().music.map { song -> song.toMusicItem() } }
        AppSession.idleUntil { songs != null }
        val tapped = songs!![1]

        val controller = activity.audioSession
        val session = controller.audioSessionManager
        var played = false
        session.isPlayingObservable.subscribe { if (it) played = true }
        controller.handleSessionAction(PlaySongOrInitAction(PlayerMediaMapper.toPlayerMedia(tapped.mediaId, songs!!), "Category_10"))
        AppSession.idleUntil { played }

        val exo = session.audioPlayer.playersManager.activePlayer!!.player
        assertTrue("the song never played", played)
        assertEquals("Category_10", session.sessionIdSubject.value)
        assertEquals(tapped.mediaId, session.audioPlayer.getCurrentTrack()!!.id)
        assertEquals(server.baseUrl() + "media/audio/" + tapped.mediaId + ".wav?device_token=robolectric-device",
            exo.currentMediaItem!!.localConfiguration!!.uri.toString())

        AppSession.idleUntil { session.playerPlaybackService?.isConnected == true }
        assertTrue("no controller on the media service", session.playerPlaybackService?.isConnected == true)
        assertNotNull("the media service has no media session", service.mediaSession)

        // Playing shows the mini player in the navigation's wrapper.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("MiniPlayerFragment")?.view)
        // The 1 s song ends; the category's queue goes on with the song after it.
        val next = songs!![2]
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == next.mediaId }
        assertEquals(next.mediaId, session.audioPlayer.getCurrentTrack()!!.id)
    }
}
