/*
 * Drives the real NavigationActivity under Robolectric against a StubServer that starts once for
 * the whole class, so every test sets the account's benefits itself before it signs in. The first
 * test follows one song through several steps. It opens a trending list, lays that list out so its
 * rows exist, and taps a row's options button to open the song's sheet. It then reads the
 * favourites straight from the app's data source until the added song shows. It opens the
 * favourites screen, checks its one row, opens a second sheet from that row and removes the song
 * with the swipe action. The second test only waits for the favourites screen's toolbar and checks
 * its title and menu item.
 */
package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.DataSource
import app.defaults.FavouriteMusicFragment
import app.prefs.TrendingMusicFragment
import app.injection2.AppMembersInjector
import app.music.sheet.SongBottomSheetDefault
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.App
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A song's sheet, opened by a trending row's options button, adds it to the favourites; the favourite
 * songs screen lists it, its row's options button opens the song's sheet, and its row's swipe action removes it again.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * One server serves every test in the class, so anything a test sets on it stays set for the
     * tests that run after it.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /**
     * Walks the view tree depth first and gathers the text of every TextView in child order, so a
     * row matches when any one of its labels equals the song's title.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun songSheetAddsAFavouriteThatTheListShowsAndItsSwipeRemoves() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // The condition is never true, so this simply runs the app until the 2000 limit, giving
        // start-up work time to settle before any screen is added.
        AppSession.idleUntil(2000) { false }
        // The app's injector, used below to get the data source so the test can read the
        // favourites without going through any screen.
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        // Every song sheet fragment attached at the moment of the call; the second sheet is later
        // told apart from the first by identity.
        fun sheets() = activity.supportFragmentManager.fragments.filterIsInstance<SongBottomSheetDefault>()
        // Robolectric runs no layout pass here, so a RecyclerView has no child views until it is
        // measured and laid out; the 1000 by 3000 exact size leaves room for rows so getChildAt
        // can find them.
        fun layout(list: RecyclerView) = list.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
        }
        // A trending song row's options button opens the song's sheet (PlaylistActionHandler 4).
        activity.navController.addFragment(TrendingMusicFragment())
        fun trending() = activity.supportFragmentManager.fragments.filterIsInstance<TrendingMusicFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.details_list)
        AppSession.idleUntil { (trending()?.adapter?.itemCount ?: 0) > 0 }
        // first throws if no laid-out row shows the title, so the song must be among the rows that
        // fit in 3000 pixels.
        val row = layout(trending()!!).let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { "Noche Urbana" in texts(it) } }
        row.findViewById<View>(R.id.action_button)!!.performClick()
        // singleOrNull waits until exactly one sheet is attached and resumed.
        AppSession.idleUntil { sheets().singleOrNull()?.isResumed == true }
        val sheet = checkNotNull(sheets().singleOrNull()) { "no song sheet" }
        sheet.binding.trackBsFavUnfav.performClick()
        val api = graph.dataSource.get() as DataSource
        // Each call asks the data source again and blocks on the result, so the polling around it
        // sees the server's list as it changes.
        fun favourites() = api.getFavoriteMusic(null, null).blockingGet().map { it.name }
        AppSession.idleUntil { favourites().isNotEmpty() }
        // The list must hold exactly this one name, so an extra or repeated entry also fails.
        assertEquals(listOf("Noche Urbana"), favourites())

        // As the music landing's favourites tile opens it (MusicFragment).
        activity.navController.addFragment(FavouriteMusicFragment())
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<FavouriteMusicFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.favourite_music_recycler_view)
        AppSession.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        val list = layout(checkNotNull(list()) { "no favourites list" })
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(true, "Noche Urbana" in texts(list.getChildAt(0)))
        // Its row's options button opens the song's sheet too.
        list.getChildAt(0).findViewById<View>(R.id.action_button)!!.performClick()
        // The first sheet may still be attached, so the wait is for a resumed sheet that is a
        // different instance.
        AppSession.idleUntil { sheets().any { it !== sheet && it.isResumed } }
        // The new sheet's arguments must carry the same song under "extra_music_item", checked by
        // its media id.
        assertEquals("103", sheets().single { it !== sheet }.requireArguments().getParcelable<MusicItem>("extra_music_item")!!.mediaId)

        AppSession.idleUntil(1200) { false } // the favourite requests pass one a second
        // The row's swipe action takes the song out of the favourites, and the list follows.
        list.getChildAt(0).findViewById<View>(R.id.swipe_action)!!.performClick()
        // Waits for both sides at once: the server's favourites empty and the screen's adapter
        // down to zero rows.
        AppSession.idleUntil { favourites().isEmpty() && list.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), favourites())
        assertEquals(0, list.adapter!!.itemCount)
    }

    /** The favourite songs screen's toolbar carries its title and the filter menu. */
    @Test
    fun favouriteMusicToolbarHasItsTitleAndFilterMenu() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // This test skips the start-up wait, so the toolbar is polled until the fragment's view
        // exists.
        activity.navController.addFragment(FavouriteMusicFragment())
        fun toolbar() = activity.supportFragmentManager.fragments.filterIsInstance<FavouriteMusicFragment>().firstOrNull()
            ?.view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.favourite_music_toolbar)
        AppSession.idleUntil { toolbar() != null }
        // The title is nullable, so it is turned into a string before it is compared.
        assertEquals("Favorite music", toolbar()!!.title?.toString())
        assertEquals(true, toolbar()!!.menu.findItem(R.id.menu_filter) != null)
    }
}
