package stubserver

import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import app.music.category.CategoryDetailsFragment
import app.music.category.VolumeMusicFragment
import app.music.sheet.SongBottomSheetDefault
import app.preferences.AppPreferences
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.After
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import com.qualarel.zumba.R

/**
 * A signed-in member opens a music category (Music, "New Releases", "Warm Up") and taps a song row of
 * its list. The song's stream URL comes from the server, and once it plays the session's controller connects to the
 * live MediaService, whose media session holds the player. When the 1 s song ends, the queue goes on with the next
 * song. Shuffle, turned on in the category's header, plays the category's songs in a shuffled order.
 */
@RunWith(RobolectricTestRunner::class)
class PlaySongTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppSession.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = AppSession.stopServer(server)
    }

    /** The test's MediaService, destroyed after it as the system destroys it: a process holds one media session. */
    private var service: ServiceController<MediaService>? = null

    @After
    fun destroyService() {
        service?.destroy()
    }

    /** The fragments shown, with those that the category containers hold. */
    private fun screens(activity: NavigationActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }

    /** Scrolls [list] to its row [position], lays it out and returns that row's view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == position }
    }

    /**
     * Signs in with the manifest's MediaService bound as the system binds it, and opens Music, "New Releases",
     * "Warm Up"; returns the activity and the category's song list (seed.json's 101 and 105).
     */
    private fun openWarmUp(): Pair<NavigationActivity, RecyclerView> {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val app = RuntimeEnvironment.getApplication() as App
        // A device always has an ANDROID_ID, which App.onCreate keeps as the device id (Robolectric has none).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        (app.appPreferences.get() as AppPreferences).deviceId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val service = Robolectric.buildService(MediaService::class.java).create().also { this.service = it }.get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)))

        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(NavigationTab.MUSIC)
        fun landing() = activity.supportFragmentManager.findFragmentByTag("MUSIC")?.view?.findViewById<RecyclerView>(R.id.base_landing_recycler)
        AppSession.idleUntil { (landing()?.adapter?.itemCount ?: 0) > 1 }
        (0 until landing()!!.adapter!!.itemCount).map { row(landing()!!, it) }
            .first { it.findViewById<TextView>(R.id.item_category_landing_title)?.text?.toString() == "New Releases" }.performClick()
        fun subCategories() = screens(activity).filterIsInstance<CategoriesListFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.subcategories_recyclerView)
        AppSession.idleUntil { (subCategories()?.adapter?.itemCount ?: 0) > 0 }
        row(subCategories()!!, 0).findViewById<View>(R.id.category_item_body)!!.performClick()
        fun songs() = screens(activity).filterIsInstance<VolumeMusicFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list)
        AppSession.idleUntil { (songs()?.adapter?.itemCount ?: 0) > 1 }
        return activity to songs()!!
    }

    @Test
    fun songWhoseStreamUrlCannotBeHadShowsThePlayerError() {
        val (activity, songs) = openWarmUp()
        server.setMaintenance(true)
        try {
            var played = false
            activity.audioSession.audioSessionManager.isPlayingObservable.subscribe { if (it) played = true }
            row(songs, 0).findViewById<View>(R.id.extended_panel)!!.performClick()
            AppSession.idleUntil { ShadowToast.getLatestToast() != null }
            assertEquals(activity.getString(R.string.player_error), ShadowToast.getTextOfLatestToast())
            assertTrue(!played)
        } finally {
            server.setMaintenance(false)
        }
    }

    @Test
    fun tappedSongOfACategoryPlaysThroughTheMediaService() {
        val (activity, songs) = openWarmUp()
        val session = activity.audioSession.audioSessionManager
        var played = false
        session.isPlayingObservable.subscribe { if (it) played = true }
        row(songs, 0).findViewById<View>(R.id.extended_panel)!!.performClick()
        AppSession.idleUntil { played }

        val exo = session.audioPlayer.playersManager.activePlayer!!.player
        assertTrue("the song never played", played)
        assertEquals("Category_11", session.sessionIdSubject.value)
        assertEquals("101", session.audioPlayer.getCurrentTrack()!!.id)
        assertEquals(server.baseUrl() + "media/audio/101.wav?device_token=robolectric-device",
            exo.currentMediaItem!!.localConfiguration!!.uri.toString())

        AppSession.idleUntil { session.playerPlaybackService?.isConnected == true }
        assertTrue("no controller on the media service", session.playerPlaybackService?.isConnected == true)
        assertNotNull("the media service has no media session", service!!.get().mediaSession)
        // Playing shows the mini player in the navigation's wrapper.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("MiniPlayerFragment")?.view)
        // The 1 s song ends; the category's queue goes on with the song after it.
        AppSession.idleUntil { session.audioPlayer.getCurrentTrack()?.id == "105" }
        assertEquals("105", session.audioPlayer.getCurrentTrack()!!.id)

        // A row's options button opens the song's sheet for that song.
        row(songs, 1).findViewById<View>(R.id.action_button)!!.performClick()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>().singleOrNull()?.isResumed == true }
        assertEquals("105", activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>().single()
            .requireArguments().getParcelable<Parcelable>("extra_music_item").let { it as MusicItem }.mediaId)
    }

    @Test
    fun shuffleOnPlaysTheCategoryInAShuffledOrder() {
        val (activity, songs) = openWarmUp()
        val player = activity.audioSession.audioSessionManager.audioPlayer
        row(songs, 0).findViewById<View>(R.id.extended_panel)!!.performClick()
        AppSession.idleUntil { player.getCurrentTrack() != null }
        val header = screens(activity).filterIsInstance<CategoryDetailsFragment>().single().requireView().findViewById<View>(R.id.header_binding)!!
        header.findViewById<View>(R.id.header_details_shuffle)!!.performClick()
        AppSession.idleUntil { player.options.isShuffleEnabled("Category_11") }
        // The shuffled queue holds the category's songs.
        assertEquals(setOf("101", "105"), player.audioTracks.map { it.id }.toSet())
        // Forward plays the other song.
        val playing = player.getCurrentTrack()!!.id
        header.findViewById<View>(R.id.header_details_next)!!.performClick()
        AppSession.idleUntil { player.getCurrentTrack()?.id != playing }
        assertEquals(if (playing == "101") "105" else "101", player.getCurrentTrack()!!.id)
    }
}
