package stubserver

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import app.category.CategoryContainerFragment
import app.preferences.AppPreferences
import app.volume.VolumeDetailsFragment
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.webview.WebViewActivity
import org.robolectric.android.controller.ActivityController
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

/**
 * A link that the manifest's intent filter hands to NavigationActivity (zinplay://song/103) plays
 * that song; a push message's notification opens the category that its deep link names, or the web page of its url;
 * the other link kinds open their screens, and an https link that a dynamic link resolved opens the link it carries.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun aSongLinkPlaysTheSong() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        // Playing binds a media controller to the manifest's MediaService; Robolectric binds to what it is given.
        val app = RuntimeEnvironment.getApplication() as App
        // A device always has an ANDROID_ID, which App.onCreate keeps as the device id that the play reports carry.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, Robolectric.buildService(MediaService::class.java)
            .create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val link = AppSession.signIn().setAction(Intent.ACTION_VIEW).setData(Uri.parse("zinplay://song/103"))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, link).setup().get()
        val session = activity.audioSession.audioSessionManager
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == "103" }
        assertEquals("103", session.audioPlayer.getCurrentTrack()?.id)
        assertTrue(session.sessionIdSubject.value.toString().startsWith("DeepLink_"))
        // Playback connects its media controller; waiting for it keeps the binding inside this test.
        AppSession.idleUntil { session.playerPlaybackService != null }
    }

    /**
     * A push message with a deep link: the app's messaging service posts a notification whose tap opens
     * NavigationActivity with the message's data, and the running activity opens the linked music category.
     */
    @Test
    fun aPushMessageOpensItsLinkFromTheNotification() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup()
        AppSession.idleUntil(2000) { false }

        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New music")
            putString("gcm.n.body", "Fresh tracks are in")
            putString("deeplink", "zinplay://category-music/10")
        })
        Robolectric.buildService(FirebaseMessaging::class.java).create().get().onMessageReceived(message)
        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New music", posted.extras.getString(Notification.EXTRA_TITLE))

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, tap.component?.className)
        controller.newIntent(tap)
        val activity = controller.get()
        fun category() = activity.supportFragmentManager.fragments.filterIsInstance<CategoryContainerFragment>().firstOrNull()
        AppSession.idleUntil { category() != null }
        val category = checkNotNull(category()) { "the notification opened nothing: " + activity.supportFragmentManager.fragments }
        assertEquals(10L, (category.requireArguments().getSerializable("extra_category_params") as CategoryParams).id)
    }

    /** Two push messages in a row with different links: the later notification's tap opens the later link. */
    @Test
    fun theLaterOfTwoPushMessagesOpensItsOwnLink() {
        val controller = signedIn()
        val service = Robolectric.buildService(FirebaseMessaging::class.java).create().get()
        for ((title, deepLink) in listOf("Videos" to "zinplay://category-video/30", "Music" to "zinplay://category-music/10")) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", title)
                putString("deeplink", deepLink)
            }))
            Thread.sleep(5) // messages a moment apart, as pushes arrive
        }
        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getString(Notification.EXTRA_TITLE) == "Music" }
        controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        val category = controller.opened<CategoryContainerFragment>().requireArguments().getSerializable("extra_category_params") as CategoryParams
        assertEquals(10L, category.id)
    }

    private fun signedIn(): ActivityController<NavigationActivity> {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup()
        AppSession.idleUntil(2000) { false }
        return controller
    }

    private inline fun <reified T> ActivityController<NavigationActivity>.opened(): T {
        AppSession.idleUntil { get().supportFragmentManager.fragments.any { it is T } }
        return get().supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /** Playlist, video category, volume, video and home links, each handed to the running activity as a new intent. */
    @Test
    fun eachLinkKindOpensItsScreen() {
        val controller = signedIn()
        // A linked playlist is a ZIN playlist (the seeded featured one), read from its own endpoint.
        controller.newIntent(link("zinplay://playlist/501"))
        val title = controller.opened<PlaylistDetailsFragment>().requireView().findViewById<TextView>(R.id.playlist_details_title_tv)!!
        AppSession.idleUntil { title.text.isNotEmpty() }
        assertEquals("Party Mix", title.text.toString())

        controller.newIntent(link("zinplay://category-video/30"))
        val category = controller.opened<CategoryContainerFragment>().requireArguments().getSerializable("extra_category_params") as CategoryParams
        assertEquals(30L to true, category.id to category.isFromVideo)

        controller.newIntent(link("zinplay://zinvolume-video/20"))
        val volume = controller.opened<VolumeDetailsFragment>().requireArguments().getSerializable("extra_category_params") as CategoryParams
        assertEquals(20L to true, volume.id to volume.isFromVideo)

        shadowOf(controller.get()).clearNextStartedActivities()
        controller.newIntent(link("zinplay://video/201"))
        AppSession.idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val player = shadowOf(controller.get()).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        assertEquals(201L, (player.getParcelableExtra<VideoPlayerInitData>("extra_player_type") as VideoPlayerInitData.SingleVideoId).videoId)

        val fragments = controller.get().supportFragmentManager
        controller.get().navController.selectTab(NavigationTab.MUSIC)
        AppSession.idleUntil { fragments.findFragmentByTag("MUSIC")?.isVisible == true }
        controller.newIntent(link("zinplay://home"))
        AppSession.idleUntil { fragments.findFragmentByTag("HOME")?.isVisible == true }
        assertTrue(fragments.findFragmentByTag("HOME")!!.isVisible)
    }

    /** A push message that carries a url and no deep link: its notification's tap opens the page (no browser here: the app's web view). */
    @Test
    fun aPushMessageWithAUrlOpensThePage() {
        val controller = signedIn()
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Read this")
            putString("url", "https://www.company.example/news")
        })
        Robolectric.buildService(FirebaseMessaging::class.java).create().get().onMessageReceived(message)
        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        shadowOf(controller.get()).clearNextStartedActivities()
        controller.newIntent(shadowOf(posted.contentIntent).savedIntent)
        AppSession.idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val page = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://www.company.example/news", page.getStringExtra("extra_url"))
    }

    /**
     * An https link on the app's host, as Play services hands over a resolved dynamic link (the link data as an extra):
     * the Dynamic Links SDK reads it and the handler opens the deep link's path.
     */
    @Test
    fun aResolvedDynamicLinkOpensItsDeepLink() {
        val controller = signedIn()
        val deepLink = "https://www.company.example/playlist/501"
        val intent = link(deepLink)
        // The manifest's https filter hands the link to NavigationActivity.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(NavigationActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val data = DynamicLinkData("https://links.page.example/x", deepLink, 0, 0L, Bundle(), Uri.parse(deepLink))
        SafeParcelableSerializer.serializeToIntentExtra(data, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        controller.newIntent(intent)
        assertEquals(501L, controller.opened<PlaylistDetailsFragment>().requireArguments().getLong("extra_playlist_id"))
    }
}
