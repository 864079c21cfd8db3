package stubserver

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import app.preferences.AppPreferences
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.qualarel.zumba.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The video player, opened on one video as a song's sheet or a search result opens it, plays it and
 * looks for cast and Fire TV receivers; none answers here, the cast framework has no context without Google Play
 * services, so its cast button is disabled and says so, and the video stays on the local player.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCastTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun castButtonFindsNoReceiverAndTheVideoStaysLocal() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        // Robolectric runs no bound service: the player's media controller binds to MediaService through this.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        AppSession.signIn()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, VideoPlayerActivity.newSingleVideoIntent(app, 201L)).setup().get()
        val exo = player.videoPlayer.playersManager.localPlayer!!.player as ExoPlayer
        AppSession.idleUntil { exo.currentMediaItem != null }
        assertEquals("201", exo.currentMediaItem?.mediaId)

        // The player's route discovery runs, and no cast or Fire TV receiver answers its selector.
        val routes = player.mediaRoutes
        assertTrue(routes.started)
        assertEquals(emptyList<String>(), routes.mediaRouter.routes.filter { it.matchesSelector(routes.routeSelector) }.map { it.name })
        // Without Google Play services the cast framework has no context: the cast button shows, disabled, and a tap
        // tells the user that casting could not start.
        val button = player.binding.leftPanelBinding.mediaRouteButton
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(button.castEnabled)
        assertFalse(button.performClick())
        assertEquals(app.getString(R.string.cast_enable_failed), ShadowToast.getTextOfLatestToast())
        // The video stays on the local player.
        assertEquals(1, player.videoPlayer.playersManager.currentPlayer?.playerType)
    }
}
