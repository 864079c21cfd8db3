package stubserver

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.api.ContentApiService
import app.injection2.AppMembersInjector
import app.preferences.AppPreferences
import app.video.bottomsheet.RelatedSongBottomSheet
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A video tapped in a category's video list opens the video player: the player gets the video, with
 * the list as its queue (its HLS stream ends in the player's error, which stops the spinner); the screen shows the
 * video, the queue's next videos and its related videos; the options button opens the video's sheet, which favourites
 * and rates it; the player goes to picture-in-picture.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == position }
    }

    private fun screens(activity: NavigationActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }

    /** Signs in, opens the Videos tab's "Choreos" category and taps its video [name]; returns the player started. */
    internal fun openVideo(name: String): ActivityController<VideoPlayerActivity> {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        (app.appPreferences.get() as AppPreferences).deviceId = "robolectric-device"
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        // Robolectric runs no bound service: the player's media controller binds to MediaService through this.
        val service = Robolectric.buildService(MediaService::class.java).create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        while (shadowOf(activity).nextStartedActivity != null) continue // the start's notification permission request
        activity.navController.selectTab(NavigationTab.VIDEO)
        fun landing() = activity.supportFragmentManager.findFragmentByTag("VIDEO")?.view?.findViewById<RecyclerView>(R.id.base_landing_recycler)
        AppSession.idleUntil { (landing()?.adapter?.itemCount ?: 0) > 2 }
        val tiles = (0 until landing()!!.adapter!!.itemCount).map { row(landing()!!, it).findViewById<TextView>(R.id.item_category_landing_title)?.text?.toString() }
        row(landing()!!, tiles.indexOf("Choreos")).performClick()
        fun videos() = screens(activity).filterIsInstance<video.VolumeVideoFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.video_volume_list)
        AppSession.idleUntil { (videos()?.adapter?.itemCount ?: 0) >= 3 }
        val list = checkNotNull(videos()) { "no video list: " + screens(activity) }
        val position = (0 until list.adapter!!.itemCount).first { name in texts(row(list, it)) }
        row(list, position).findViewById<View>(R.id.container_content)!!.performClick()
        AppSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = checkNotNull(shadowOf(activity).nextStartedActivity) { "the video row started nothing" }
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
    }

    /** The views under [view] that [pick] accepts, depth first. */
    private fun views(view: View, pick: (View) -> Boolean): List<View> =
        (if (pick(view)) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), pick) } } ?: emptyList())

    @Test
    fun tappedVideoPlaysWithItsListAsQueueAndItsSheetFavouritesAndRates() {
        val player = openVideo("Calle Alegre Choreo").get()
        val exo = player.videoPlayer.playersManager.localPlayer!!.player as ExoPlayer
        AppSession.idleUntil { exo.currentMediaItem != null }
        // The player gets the tapped video (seed video 202; its HLS stream does not decode here).
        assertEquals("202", exo.currentMediaItem?.mediaId)
        assertEquals(server.baseUrl() + "media/video/202.m3u8", exo.currentMediaItem?.localConfiguration?.uri.toString())
        // The player's error reaches the screen, which stops its loading spinner.
        val progress = player.videoUI.binding.videoPlayerProgress
        AppSession.idleUntil { exo.playerError != null && progress.visibility != View.VISIBLE }
        assertNotNull(exo.playerError)
        assertEquals(View.INVISIBLE, progress.visibility)

        // The screen shows the video, next up the rest of the list's queue, then its related videos.
        val list = player.binding.list
        AppSession.idleUntil { (list.adapter?.itemCount ?: 0) >= 6 }
        val rows = (0 until list.adapter!!.itemCount).flatMap { texts(row(list, it)) }
        val shown = listOf("Calle Alegre Choreo", "Next up", "Noche Urbana Choreo", "Fuego Lento Choreo", "Noche Urbana Choreo")
        assertEquals(shown, rows.filter { it in shown })

        // The options button opens the video's sheet: rate it 5 stars, then 4, then favourite it (which closes the sheet).
        player.binding.leftPanelBinding.playButton.performClick()
        fun sheet() = player.supportFragmentManager.fragments.filterIsInstance<RelatedSongBottomSheet>().firstOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        val views = checkNotNull(sheet()) { "no video sheet" }.binding
        assertTrue("Calle Alegre Choreo" in texts(views.root))
        AppSession.idleUntil { views.videoBsFavUnfav.text.isNotEmpty() }
        val stars = views(views.ratingsContainer.root) { it is ImageView && it.hasOnClickListeners() }
        assertEquals(5, stars.size)
        // After a save the block thanks and shows the current-rating row, whole; a tap on the row brings the stars back.
        val block = views.ratingsContainer.root
        val current = block.findViewById<View>(R.id.header_view_2)!!
        fun rated() = current.isShown && current.alpha == 1f && current.translationX == 0f && !stars[0].isShown &&
            block.findViewById<TextView>(R.id.stars_view)!!.let { it.isShown && it.text.toString() == "Thanks for rating" }
        stars[4].performClick()
        AppSession.idleUntil { rated() }
        assertTrue("the block does not show the saved rating", rated())
        current.performClick()
        AppSession.idleUntil { stars[3].isShown && !current.isShown }
        AppSession.idleUntil(400) { false } // past the view model's 300 ms throttle of star taps
        stars[3].performClick()
        AppSession.idleUntil { rated() }
        assertTrue("the block does not show the second rating", rated())
        views.videoBsFavUnfav.performClick()
        // The server has both.
        val api = ((RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector).dataRepositoryProvider.get() as ContentApiService
        var video: Video? = null
        AppSession.idleUntil {
            api.fetchVideo(202L).subscribe({ video = it }, { throw it })
            AppSession.idleUntil(500) { false }
            video?.let { it.favoriteAdded > 0 && it.userRating == 4f } == true
        }
        assertTrue("the sheet did not favourite the video", video!!.favoriteAdded > 0)
        assertEquals(4f, video!!.userRating)

        // On a device with picture-in-picture, the system's request puts the player in it.
        assertTrue(player.onPictureInPictureRequested())
        assertTrue("the player did not enter picture-in-picture", player.isInPictureInPictureMode)
    }
}

/**
 * Full screen turns the screen to landscape and keeps the video that plays (not the queue's first). A class
 * of its own, as each start of the app is a fresh process (media3 allows one session of an id in a process).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerFullScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = VideoPlayerTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = VideoPlayerTest.stopServer()
    }

    @Test
    fun fullScreenKeepsThePlayingVideo() {
        val controller = VideoPlayerTest().openVideo("Calle Alegre Choreo")
        val player = controller.get()
        fun exo() = controller.get().videoPlayer.playersManager.localPlayer!!.player as ExoPlayer
        AppSession.idleUntil { exo().currentMediaItem != null }
        assertEquals("202", exo().currentMediaItem?.mediaId)
        // A tap on the video shows its controls; then the full-screen control.
        val now = SystemClock.uptimeMillis()
        player.binding.player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppSession.idleUntil { player.binding.videoPlayerExpandView.visibility == View.VISIBLE }
        player.binding.videoPlayerExpandView.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        AppSession.idleUntil(1000) { false }
        assertSame("the player was rebuilt", player, controller.get())
        assertEquals("202", exo().currentMediaItem?.mediaId)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.binding.appBar.layoutParams.height)
    }
}
