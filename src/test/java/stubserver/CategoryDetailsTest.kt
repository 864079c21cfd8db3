package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.music.category.CategoryDetailsFragment
import app.music.category.VolumeMusicFragment
import app.volume.VolumeDetailsFragment
import volume.video.VolumeVideoFragment
import video.VideoCategoryDetailsFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.navigation.NavigationTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A category tile on the music landing opens the category; one with sub-categories lists them, a
 * sub-category opens its details with its songs, and one that needs a training the user lacks offers the web page
 * the server's call to action names. A video category lists its videos; a volume tile opens the volume.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryDetailsTest {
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

    /** Scrolls [list] to its row [position], lays it out and returns that row's view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == position }
    }

    /** What each row of [list] reads, in [textId] (each row is laid out in turn: a row may fill the list). */
    private fun rowTexts(list: RecyclerView, textId: Int): List<String?> =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(textId)?.text?.toString() }

    /** Signs in, opens the Music tab and taps the "New Releases" tile; returns the activity and its sub-category list. */
    private fun openNewReleases(): Pair<NavigationActivity, RecyclerView> {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(NavigationTab.MUSIC)
        fun landing() = activity.supportFragmentManager.findFragmentByTag("MUSIC")?.view?.findViewById<RecyclerView>(R.id.base_landing_recycler)
        AppSession.idleUntil { (landing()?.adapter?.itemCount ?: 0) > 1 }
        row(landing()!!, rowTexts(landing()!!, R.id.item_category_landing_title).indexOf("New Releases")).performClick()
        fun subCategories() = screens(activity).filterIsInstance<CategoriesListFragment>().lastOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.subcategories_recyclerView)
        AppSession.idleUntil { (subCategories()?.adapter?.itemCount ?: 0) > 0 }
        return activity to checkNotNull(subCategories()) { "no sub-category list: " + screens(activity) }
    }

    /** The fragments shown, with those the category containers hold. */
    private fun screens(activity: NavigationActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }

    @Test
    fun subCategoryOpensItsDetailsWithItsSongs() {
        val (activity, subCategories) = openNewReleases()
        assertEquals(listOf("Warm Up", "Cool Down", "Gentle Moves"), rowTexts(subCategories, R.id.category_title))

        row(subCategories, 0).findViewById<View>(R.id.category_item_body)!!.performClick()
        fun songs() = screens(activity).filterIsInstance<VolumeMusicFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list)
        AppSession.idleUntil { (songs()?.adapter?.itemCount ?: 0) > 0 }
        val details = screens(activity).filterIsInstance<CategoryDetailsFragment>().single()
        assertEquals("Warm Up", details.requireView().findViewById<TextView>(R.id.header_details_title)!!.text.toString())
        // seed.json's songs of category 11, one row each.
        val songTitles = listOf("Fuego Lento", "Sol de Manana")
        assertEquals(songTitles, (0 until songs()!!.adapter!!.itemCount).map { texts(row(songs()!!, it)).single { text -> text in songTitles } })
    }

    @Test
    fun categoryWithoutAccessOpensItsCallToAction() {
        val (activity, subCategories) = openNewReleases()
        // "Gentle Moves" needs the gentle-training benefit: the server answers 403 with its call to action.
        row(subCategories, 2).findViewById<View>(R.id.category_item_body)!!.performClick()
        fun error() = screens(activity).filterIsInstance<CategoriesListFragment>().filter { it.view != null }
            .map { it.requireView().findViewById<RecyclerView>(R.id.subcategories_recyclerView)!! }
            .flatMap { list -> (0 until list.adapter!!.itemCount).map { row(list, it) } }.firstOrNull { it.findViewById<View>(R.id.item_button) != null }
        AppSession.idleUntil { error() != null }

        val row = checkNotNull(error()) { "no call to action: " + screens(activity) }
        assertEquals("This music is for gentle-class instructors", row.findViewById<TextView>(R.id.empty_category_title)!!.text.toString())
        assertEquals("Find a training", row.findViewById<TextView>(R.id.item_button)!!.text.toString())
        row.findViewById<View>(R.id.item_button)!!.performClick()
        // No browser with Custom Tabs here: the page opens in the app's web view.
        val web = checkNotNull(shadowOf(activity).nextStartedActivity) { "the call to action opened nothing" }
        assertEquals("com.qualarel.zumba.view.webview.WebViewActivity", web.component?.className)
        assertEquals("https://training.fitness-service.example/gentle", web.getStringExtra("extra_url"))
    }

    @Test
    fun videoCategoryAndVolumeShowTheirMedia() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        activity.navController.selectTab(NavigationTab.VIDEO)
        fun landing(tab: String) = activity.supportFragmentManager.findFragmentByTag(tab)?.view?.findViewById<RecyclerView>(R.id.base_landing_recycler)
        AppSession.idleUntil { (landing("VIDEO")?.adapter?.itemCount ?: 0) > 2 }
        row(landing("VIDEO")!!, rowTexts(landing("VIDEO")!!, R.id.item_category_landing_title).indexOf("Choreos")).performClick()
        fun videos() = screens(activity).filterIsInstance<VideoCategoryDetailsFragment>().firstOrNull()?.view
        val choreos = listOf("Fuego Lento Choreo", "Calle Alegre Choreo", "Noche Urbana Choreo")
        AppSession.idleUntil { videos()?.let { texts(it).containsAll(choreos) } == true }
        assertEquals(choreos, texts(videos()!!).filter { it in choreos })

        // A volume tile opens the volume: its music tab lists the volume's songs.
        activity.navController.selectTab(NavigationTab.MUSIC)
        AppSession.idleUntil { (landing("MUSIC")?.adapter?.itemCount ?: 0) > 1 }
        row(landing("MUSIC")!!, rowTexts(landing("MUSIC")!!, R.id.item_category_landing_title).indexOf("Volume 90")).performClick()
        fun volume() = screens(activity).filterIsInstance<VolumeDetailsFragment>().firstOrNull()?.view
        val songs = listOf("Fuego Lento", "Calle Alegre", "Sol de Manana", "Tumbao")
        AppSession.idleUntil { volume()?.let { texts(it).containsAll(songs) } == true }
        assertEquals(songs, texts(volume()!!).filter { it in songs })
        // Its video tab lists the volume's choreos (seed.json's live class, then one on one).
        fun volumeVideos() = screens(activity).filterIsInstance<VolumeVideoFragment>().firstOrNull { it.parentFragment is VolumeDetailsFragment }?.view
        val volumeChoreos = listOf("Fuego Lento Choreo", "Calle Alegre Choreo")
        AppSession.idleUntil { volumeVideos()?.let { texts(it).containsAll(volumeChoreos) } == true }
        assertEquals(volumeChoreos, texts(volumeVideos()!!).filter { it in volumeChoreos })
    }
}
