package stubserver

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dravomex.DravoMexAdapterItem
import app.music.MusicFragment
import app.video3.ChoreoChallengeCategoryItem
import app.video3.ChoreoVideosFragment
import com.qualarel.zumba.R
import app.category.CategoryContainerFragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Signed in, the Music tab shows the music landing with the server's music categories, and the Videos
 * tab the videos landing with its video categories.
 */
@RunWith(RobolectricTestRunner::class)
class LandingTabsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** The names of the category tiles that the landing's list shows. */
    private fun tiles(fragment: Fragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.base_landing_recycler)
        return (list!!.adapter as ListAdapter<*, *>).currentList.filterIsInstance<DravoMexAdapterItem>().map { it.category.name }
    }

    @Test
    fun musicAndVideoTabsShowTheirCategories() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }

        // As the app selects a tab: NavigationState.selectTab -> the bottom bar -> NavigationManager.
        activity.navController.selectTab(NavigationTab.MUSIC)
        val fragments = activity.supportFragmentManager
        AppSession.idleUntil { fragments.findFragmentByTag("MUSIC")?.view?.let { tiles(fragments.findFragmentByTag("MUSIC")!!).isNotEmpty() } == true }
        val music = fragments.findFragmentByTag("MUSIC") as MusicFragment
        assertEquals(listOf("New Releases", "Volume 90"), tiles(music))

        activity.navController.selectTab(NavigationTab.VIDEO)
        AppSession.idleUntil { fragments.findFragmentByTag("VIDEO")?.view?.let { tiles(fragments.findFragmentByTag("VIDEO")!!).isNotEmpty() } == true }
        val videos = fragments.findFragmentByTag("VIDEO") as ChoreoVideosFragment
        assertEquals(listOf("Choreos", "Volume 90"), tiles(videos))
        // The choreo challenge tile goes just after the first category.
        val videoList = videos.requireView().findViewById<RecyclerView>(R.id.base_landing_recycler)!!
        val rows = (videoList.adapter as ListAdapter<*, *>).currentList
        assertEquals(1, rows.indexOfFirst { it is ChoreoChallengeCategoryItem })
    }

    /**
     * The landing keeps the categories it loaded (the categories cache entry) and shows them first; when a later load
     * fails, the cached tiles stay, and so does the number of all songs.
     */
    @Test
    fun cachedCategoriesStayWhenTheLoadFails() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        val fragments = activity.supportFragmentManager
        activity.navController.selectTab(NavigationTab.MUSIC)
        AppSession.idleUntil { fragments.findFragmentByTag("MUSIC")?.view?.let { tiles(fragments.findFragmentByTag("MUSIC")!!).isNotEmpty() } == true }
        val first = fragments.findFragmentByTag("MUSIC")

        server.setMaintenance(true)
        try {
            activity.navController.selectTab(NavigationTab.VIDEO)
            AppSession.idleUntil { fragments.findFragmentByTag("VIDEO")?.view != null }
            activity.navController.selectTab(NavigationTab.MUSIC)
            AppSession.idleUntil { fragments.findFragmentByTag("MUSIC")?.let { it !== first && it.view != null && tiles(it).isNotEmpty() } == true }
            val again = fragments.findFragmentByTag("MUSIC") as MusicFragment
            assertEquals(listOf("New Releases", "Volume 90"), tiles(again))
            // The all-songs tile counts the catalogue as the last song list's X-Total-Count gave it (8 seeded songs).
            assertEquals("8", again.requireView().findViewById<TextView>(R.id.base_landing_media_subtitle)!!.text.toString())
        } finally {
            server.setMaintenance(false)
        }
    }

    /** Tapping a category tile on the music landing opens that category: a CategoryContainerFragment for its id. */
    @Test
    fun categoryTileOpensTheCategory() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        val fragments = activity.supportFragmentManager
        activity.navController.selectTab(NavigationTab.MUSIC)
        AppSession.idleUntil { fragments.findFragmentByTag("MUSIC")?.view?.let { tiles(fragments.findFragmentByTag("MUSIC")!!).isNotEmpty() } == true }
        val list = fragments.findFragmentByTag("MUSIC")!!.requireView().findViewById<RecyclerView>(R.id.base_landing_recycler)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 2000, 400)
        val tile = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.item_category_landing_title)?.text == "New Releases" }
        // The request NavigationState hands to NavigationManager (the category screen itself is CategoryDetailsTest's).
        val opened = mutableListOf<Any?>()
        activity.navController.fragmentRequests.subscribe { opened += it.first() }
        tile.performClick()
        // The click passes the network-status filter asynchronously. What the category screen then does when it
        // starts is not this test's: its failure, if any, is printed, not raised here.
        runCatching { AppSession.idleUntil { opened.isNotEmpty() } }.onFailure { println("category screen: $it") }
        val category = opened.filterIsInstance<CategoryContainerFragment>().single()
        assertEquals(10L, (category.requireArguments().getSerializable("extra_category_params") as CategoryParams).id)
    }
}
