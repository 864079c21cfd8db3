package stubserver

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.category.CategoryContainerFragment
import com.google.firebase.messaging.RemoteMessage
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.navigation.NavigationActivity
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
 * Issue 11 job 9: a link that the manifest's intent filter hands to NavigationActivity (zinplay://song/103) plays
 * that song; a push message's notification opens the category that its deep link names.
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
        val link = AppSession.signIn().setAction(Intent.ACTION_VIEW).setData(Uri.parse("zinplay://song/103"))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, link).setup().get()
        val session = activity.audioSession.audioSessionManager
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == "103" }
        assertEquals("103", session.audioPlayer.getCurrentTrack()?.id)
        assertTrue(session.sessionIdSubject.value.toString().startsWith("DeepLink_"))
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
}
