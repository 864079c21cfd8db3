package stubserver

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.service.chooser.ChooserResult
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Rewind, the year in review: a member with plays on the server is offered the rewind at start
 * (SHOW_REWIND) with its stories from the server's v9/dcd/rewind; the rewind link opens RewindActivity, whose stories
 * go on with a tap; sharing one saves it as an image for the chooser, whose receiver reports the pick; close ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ColorSpaceBitmapShadow::class])
class RewindTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun theStartOffersTheRewindAndItsLinkOpensItsStoriesToShare() {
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
        AppSession.idleUntil { start.supportFragmentManager.findFragmentByTag("RewindDialog") != null }
        val dialog = start.supportFragmentManager.findFragmentByTag("RewindDialog")
        assertTrue("no rewind dialog: " + start.supportFragmentManager.fragments, dialog is RewindScreen)

        // The story on show has a share button; the dialog holds the server's stories.
        val share = start.getString(R.string.story_share)
        fun button(fragment: androidx.fragment.app.Fragment) =
            LogoutTest.composeRoot(fragment.requireView())?.let { LogoutTest.withText(it.semanticsOwner.rootSemanticsNode, share) }
        AppSession.idleUntil { button(dialog!!) != null }
        val rewind = androidx.lifecycle.ViewModelProvider(dialog as RewindScreen)[ScreenViewModel::class.java].container.state
        assertTrue(rewind.value.stories.any { it is FavoriteSongStory && it.data.title == "Noche Urbana" })

        // The rewind link opens RewindActivity with the stories screen.
        val link = Robolectric.buildActivity(NavigationActivity::class.java, Intent(login).setData(android.net.Uri.parse("zinplay://zin-play-rewind"))).setup().get()
        var opened: Intent? = null
        AppSession.idleUntil { opened = opened ?: generateSequence { shadowOf(link).nextStartedActivity }.firstOrNull { it.component?.className == RewindActivity::class.java.name }; opened != null }
        val activity = Robolectric.buildActivity(RewindActivity::class.java, checkNotNull(opened) { "the link opened no RewindActivity" }).setup().get()
        val screen = activity.supportFragmentManager.fragments.single() as ViewModelScreen
        AppSession.idleUntil { button(screen) != null }
        val stories = androidx.lifecycle.ViewModelProvider(screen)[ScreenViewModel::class.java].container.state
        val compose = checkNotNull(LogoutTest.composeRoot(screen.requireView()))

        // A tap on the right of a story goes on to the next: past the song part's title page to the favourite song.
        for (step in 1..6) {
            if (stories.value.stories.getOrNull(stories.value.storyIndex) is FavoriteSongStory) break
            val index = stories.value.storyIndex
            val time = android.os.SystemClock.uptimeMillis()
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50)) {
                compose.view.dispatchTouchEvent(MotionEvent.obtain(time, at, action, compose.view.width * 0.9f, compose.view.height / 2f, 0))
            }
            AppSession.idleUntil(2000) { stories.value.storyIndex != index }
        }
        AppSession.idleUntil { compose.measureAndLayoutForTest(); shows(compose.semanticsOwner.rootSemanticsNode, "Noche Urbana") }
        assertTrue("the favourite song is not on show", shows(compose.semanticsOwner.rootSemanticsNode, "Noche Urbana"))

        // Share: the story is drawn at the share size and captured once a frame has drawn it (Robolectric draws no
        // frames, so the test draws the window as a device's frame would), saved, and offered to the chooser.
        checkNotNull(button(screen)).config[SemanticsActions.OnClick].action!!.invoke()
        val window = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        var chooser: Intent? = null
        AppSession.idleUntil { window.draw(frame); chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, checkNotNull(chooser) { "sharing opened no chooser" }.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val image = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals(activity.packageName + ".provider", image.authority)
        val png = activity.contentResolver.openInputStream(image)!!.use { it.readBytes() }
        assertTrue("no PNG image: ${png.size} bytes", png.size > 8 && png[1] == 'P'.code.toByte() && png[2] == 'N'.code.toByte())
        // The capture is over: the share button is enabled again.
        AppSession.idleUntil { button(screen)?.config?.contains(SemanticsProperties.Disabled) == false }
        assertTrue(button(screen)?.config?.contains(SemanticsProperties.Disabled) == false)

        // The system tells the chooser's receiver which app the user picked; the receiver reports the share of the top
        // song to analytics (Mixpanel queues it in its event store).
        val target = ComponentName("com.example.social", "com.example.social.ShareActivity")
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, target)
            .putExtra(Intent.EXTRA_CHOOSER_RESULT, ChooserResult(ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT, target, false))
        chooser!!.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!.sendIntent(activity, 0, picked, null, null)
        fun reported() = activity.getDatabasePath("mixpanel").takeIf { it.exists() }?.let {
            SQLiteDatabase.openDatabase(it.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT data FROM events", null).use { rows ->
                    generateSequence { if (rows.moveToNext()) org.json.JSONObject(rows.getString(0)) else null }
                        .firstOrNull { row -> row.getString("event") == "share" }
                }
            }
        }
        AppSession.idleUntil { reported() != null }
        val properties = checkNotNull(reported()) { "the share receiver reported nothing" }.getJSONObject("properties")
        assertEquals("Top Song", properties.getString("item"))
        assertEquals(target.flattenToString(), properties.getString("target"))

        // The close button ends the rewind.
        val close = activity.getString(R.string.close_message)
        fun closeButton(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(close) == true) node
            else node.children.firstNotNullOfOrNull { closeButton(it) }
        val closing = checkNotNull(closeButton(compose.semanticsOwner.rootSemanticsNode)) { "no close button" }
        generateSequence(closing) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }

    /** Whether [text] is on show in [node] or below it. */
    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }
}
