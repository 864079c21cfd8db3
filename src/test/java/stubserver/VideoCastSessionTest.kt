package stubserver

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import app.preferences.AppPreferences
import com.google.android.gms.cast.MediaMetadata
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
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
import org.robolectric.annotation.Config

/**
 * A cast receiver is chosen while a video plays. No receiver and no Play services exist here, so the
 * test gives the cast framework one receiver (CastSessionShadows) and the route chooser one cast route; once the
 * session starts, the video player switches to its cast player, which loads the video on the session's media client.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CastSessionShadows.ShadowCastContext::class, CastSessionShadows.ShadowSessionManager::class,
    CastSessionShadows.ShadowRemoteMediaClient::class])
class VideoCastSessionTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** A cast receiver as the route chooser lists it. */
    class ReceiverRouteProvider(context: android.content.Context) : MediaRouteProvider(context) {
        init {
            val route = MediaRouteDescriptor.Builder("google-cast-receiver", "Living room")
                .addControlFilter(IntentFilter().apply { addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK) })
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setEnabled(true)
                .build()
            descriptor = MediaRouteProviderDescriptor.Builder().addRoute(route).build()
        }

        override fun onCreateRouteController(routeId: String): RouteController = object : RouteController() {}
    }

    @Test
    fun aStartedSessionLoadsThePlayingVideoOnTheReceiver() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        AppSession.signIn()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, VideoPlayerActivity.newSingleVideoIntent(app, 201L)).setup().get()
        val exo = player.videoPlayer.playersManager.localPlayer!!.player as ExoPlayer
        AppSession.idleUntil { exo.currentMediaItem != null }
        val url = exo.currentMediaItem!!.localConfiguration!!.uri.toString()

        // The user picks the receiver in the route chooser, and its session starts.
        val router = player.mediaRoutes.mediaRouter
        router.addProvider(ReceiverRouteProvider(app))
        AppSession.idleUntil { router.routes.any { it.id.contains("google-cast-receiver") } }
        router.routes.first { it.id.contains("google-cast-receiver") }.select()
        AppSession.idleUntil { router.selectedRoute.id.contains("google-cast-receiver") }
        CastSessionShadows.startSession()

        // The player switches to its cast player, which sends the video to the receiver.
        AppSession.idleUntil { CastSessionShadows.loads.isNotEmpty() }
        assertEquals(0, player.videoPlayer.playersManager.currentPlayer?.playerType)
        val media = CastSessionShadows.loads.single().mediaInfo!!
        assertEquals(url, media.contentId)
        assertEquals("application/x-mpegURL", media.contentType)
        assertEquals("Fuego Lento Choreo", media.metadata?.getString(MediaMetadata.KEY_TITLE))
        assertTrue(!exo.playWhenReady)
    }
}
