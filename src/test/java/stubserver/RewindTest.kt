package stubserver

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.rewind.FavoriteSongStory
import app.rewind.RewindScreen
import app.rewind.ScreenViewModel
import app.rewind.ViewModelScreen
import com.qualarel.zumba.view.rewind.RewindActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import features.FeatureFlag
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Rewind, the year in review (issue 15 job 3): a member with plays on the server is offered the rewind at start
 * (SHOW_REWIND) with its stories from the server's v9/dcd/rewind, whose share button saves the current story first;
 * the rewind link opens RewindActivity, which hosts the stories screen.
 */
@RunWith(RobolectricTestRunner::class)
class RewindTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theStartOffersTheRewindAndItsLinkOpensIt() {
        // Its stories animate without end: frames wait for the looper's clock, as a device's wait for vsync.
        ShadowChoreographer.setPaused(true)
        val clients = StubClients(server).login()
        for (song in listOf("103", "103", "101")) {
            clients.call("POST", "dcd/music/report_play", listOf(mapOf("music_id" to song, "device_token" to "d", "country" to "US", "play_time" to 1)))
        }
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val login = AppSession.signIn()
        // The year in review is switched on from Remote Config (its default is off), as its service would.
        val config = FirebaseRemoteConfig.getInstance()
        val set = config.setDefaultsAsync(FeatureFlag.entries.associate { it.key to config.getBoolean(it.key) } + (FeatureFlag.SHOW_REWIND.key to true))
        AppSession.idleUntil { set.isComplete }

        val start = Robolectric.buildActivity(NavigationActivity::class.java, login).setup().get()
        AppSession.idleUntil(20_000) { start.supportFragmentManager.findFragmentByTag("RewindDialog") != null }
        val dialog = start.supportFragmentManager.findFragmentByTag("RewindDialog")
        assertTrue("no rewind dialog: " + start.supportFragmentManager.fragments, dialog is RewindScreen)

        // The story on show has a share button.
        val share = start.getString(R.string.story_share)
        fun button() = LogoutTest.composeRoot(dialog!!.requireView())?.let { LogoutTest.withText(it.semanticsOwner.rootSemanticsNode, share) }
        AppSession.idleUntil { button() != null }
        checkNotNull(button()) { "no story with a share button" }.config[SemanticsActions.OnClick].action!!.invoke()

        // Sharing saves the current story as an image first (Robolectric draws nothing, so the image itself is not made).
        val rewind = androidx.lifecycle.ViewModelProvider(dialog as RewindScreen)[ScreenViewModel::class.java].container.state
        AppSession.idleUntil(2000) { rewind.value.capturingSharableIndex != null }
        assertTrue(rewind.value.stories.any { it is FavoriteSongStory && it.data.title == "Noche Urbana" })
        assertTrue(rewind.value.capturingSharableIndex != null)

        // The rewind link opens RewindActivity with the stories screen.
        val link = Robolectric.buildActivity(NavigationActivity::class.java, Intent(login).setData(android.net.Uri.parse("zinplay://zin-play-rewind"))).setup().get()
        var opened: Intent? = null
        AppSession.idleUntil { opened = opened ?: generateSequence { shadowOf(link).nextStartedActivity }.firstOrNull { it.component?.className == RewindActivity::class.java.name }; opened != null }
        val activity = Robolectric.buildActivity(RewindActivity::class.java, checkNotNull(opened) { "the link opened no RewindActivity" }).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is ViewModelScreen)
    }
}
