package stubserver

import app.onboarding.PlaylistScreen
import app.preferences.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What's new: with the AI music feature on (Remote Config's ai_music), the start opens the what's-new screen as the
 * AI playlists intro; once the user leaves it, later starts do not open it again.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    private fun whatsNewStarted(start: NavigationActivity) =
        generateSequence { shadowOf(start).nextStartedActivity }.firstOrNull { it.component?.className == WhatsNewActivity::class.java.name }

    @Test
    fun theAiPlaylistsIntroOpensOnce() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val signedIn = AppSession.signIn()
        val flags = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ai_music" to true))
        AppSession.idleUntil { flags.isComplete }

        val first = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup()
        var intro: android.content.Intent? = null
        AppSession.idleUntil { intro = intro ?: whatsNewStarted(first.get()); intro != null }
        assertEquals(true, checkNotNull(intro) { "the start opened no intro" }.getBooleanExtra("key_ai_playlists_intro", false))
        val screen = Robolectric.buildActivity(WhatsNewActivity::class.java, intro).setup()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is PlaylistScreen })
        screen.pause().stop().destroy()
        assertTrue(AppPreferences(RuntimeEnvironment.getApplication()).wasAiPlaylistsIntroShown)
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(NavigationActivity::class.java, signedIn).setup().get()
        var reopened: android.content.Intent? = null
        AppSession.idleUntil(5_000) { reopened = reopened ?: whatsNewStarted(again); reopened != null }
        assertNull(reopened)
    }
}
