package stubserver

import androidx.viewpager.widget.ViewPager
import app.home2.HomeFragment
import app.volume.VolumeDetailsFragment
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in start opens the HOME tab, whose featured playlist row and carousel fill from dcd/home
 * and dcd/featured; tapping a carousel page opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    @Test
    fun signedInStartShowsHomeWithFeaturedPlaylists() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()

        fun home() = activity.supportFragmentManager.findFragmentByTag("HOME") as? HomeFragment
        AppSession.idleUntil { (home()?.binding?.homeFeaturedPlaylist?.adapter?.itemCount ?: 0) > 0 }

        val home = checkNotNull(home()) { "no HOME tab fragment: " + activity.supportFragmentManager.fragments }
        assertEquals(R.id.tab_home, activity.wrapperBinding.wrapperBottomNavigation.selectedItemId)
        // seed.json's one featured playlist, "Party Mix"
        assertEquals(1, home.binding.homeFeaturedPlaylist.adapter!!.itemCount)
        // The carousel: seed.json's one home featured item, linking to zinplay://zinvolume-music/20.
        val carousel = home.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        AppSession.idleUntil { (carousel.adapter?.count ?: 0) > 0 && carousel.childCount > 0 }
        assertEquals(1, carousel.adapter!!.count)

        // Tapping the page opens its link: the volume's details stack over the HOME tab.
        carousel.getChildAt(0).performClick()
        fun volume() = activity.supportFragmentManager.fragments.filterIsInstance<VolumeDetailsFragment>().firstOrNull()
        AppSession.idleUntil { volume() != null }
        assertTrue("carousel tap opened no volume: " + activity.supportFragmentManager.fragments, volume() != null)
    }

    /** With no playlists of their own, the user's music row is one "create" card, which opens the music playlist creation. */
    @Test
    fun emptyMusicRowOffersCreatePlaylist() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        fun row() = (activity.supportFragmentManager.findFragmentByTag("HOME") as? HomeFragment)?.binding?.homeMusicPlaylist
        AppSession.idleUntil { (row()?.childCount ?: 0) > 0 }

        val row = checkNotNull(row()) { "no HOME tab fragment" }
        assertEquals(1, row.adapter!!.itemCount)
        row.getChildAt(0).performClick()
        val shadow = org.robolectric.Shadows.shadowOf(activity)
        fun created() = generateSequence { shadow.nextStartedActivity }
            .any { it.component?.className == CreateMusicPlaylistActivity::class.java.name }
        var opened = false
        AppSession.idleUntil { opened = opened || created(); opened }
        assertTrue("the create card opened no CreateMusicPlaylistActivity", opened)
    }
}
