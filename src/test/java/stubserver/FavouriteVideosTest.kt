/*
 * Favourites videos through PushVideoBottomSheet's favourite button, then checks the result in
 * several places. These are the server's favourites list (DataSource.loadVideoFavorites), the
 * FavoritesCache value, a FavoriteVideoRepository subscription and the FavouriteVideosFragment
 * list. toggleInSheet is the shared step: it notes the current state, opens the sheet, clicks, and
 * waits until both the server and the cache have flipped before it dismisses the sheet. Because
 * the server lives for the whole class, each test toggles a video an even number of times and ends
 * with it unfavourited. texts collects a row's visible strings for assertions.
 */
package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.DataSource
import app.favourites.FavouriteVideosFragment
import app.support.UiUtils
import app.video.bottomsheet.PushVideoBottomSheet
import app.injection2.AppMembersInjector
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
import favorites.FavoritesCache
import playlists.FavoriteVideoRepository

/**
 * Favourite videos: a video's sheet adds it to the favourites, the favourite videos screen lists it, and
 * the sheet that its row's options button opens takes it out of the favourites and off the list.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteVideosTest {
    /**
     * Shared by all tests, so a favourite left set would leak into the next test.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /**
     * Walks the view tree depth first and keeps each TextView's text in child order. A row whose
     * layout holds title and subtitle TextViews yields both strings; any other leaf view yields
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the favourite option of video [id]'s sheet (as its row's options button opens it); waits for the server's favourites and the app's. */
    private fun toggleInSheet(activity: NavigationActivity, api: DataSource, id: Long) {
        // Asks the server on each call and blocks, so every poll below sees the server's current
        // list.
        fun favourite() = api.loadVideoFavorites(null, null).blockingGet().any { it.mediaId == "$id" }
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        // The cache entry is looked up by the id as a string, such as "201", and its value is read
        // again on each poll.
        val state = (graph.videoFavsCacheProvider.get() as FavoritesCache).favoritesById.getUnchecked("$id")
        // The state is taken before the click, so the wait below works both for adding and for
        // removing.
        val was = favourite()
        UiUtils.showPlayerFragment(activity.supportFragmentManager, api.fetchVideo(id).blockingFirst(), null, null)
        fun sheet() = activity.supportFragmentManager.fragments.filterIsInstance<PushVideoBottomSheet>().lastOrNull()
        AppSession.idleUntil { sheet()?.isResumed == true }
        AppSession.idleUntil(1200) { false } // the favourite requests pass one a second
        sheet()!!.binding.videoBsFavUnfav.performClick()
        // Both must differ from the old state. Waiting only for the server could leave the cache,
        // which screens read, not yet updated.
        AppSession.idleUntil { favourite() != was && state.value != was }
        // Dismissing and waiting for it to go means the next sheet() call finds only a newly
        // opened sheet.
        sheet()?.dismiss()
        AppSession.idleUntil { sheet() == null }
    }

    @Test
    fun aStateObservedBeforeTheFavouritesLoadFollowsLaterChanges() {
        // Without these benefits the start signs the user out, as ExpiredMembershipTest shows.
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val intent = AppSession.signIn()
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        // As a row or a video sheet bound before the user's favourites have loaded (VideoFavoriteStore).
        val seen = mutableListOf<Boolean>()
        (graph.favoriteVideoRepository.get() as FavoriteVideoRepository).observeFavorite("201").subscribe { seen += it }
        // The activity is built only after subscribing, so the observer exists before the
        // favourites are loaded.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // A non-null count marks the cache as loaded, and the toggles below start from that known
        // state.
        AppSession.idleUntil { (graph.videoFavsCacheProvider.get() as FavoritesCache).favoriteCount.value != null }
        val api = graph.dataSource.get() as DataSource
        toggleInSheet(activity, api, 201L)
        // last() is the newest emission: true after the first toggle, then false after the second.
        assertEquals(true, seen.last())
        toggleInSheet(activity, api, 201L)
        assertEquals(false, seen.last())
    }

    @Test
    fun aFavouriteVideoRowMarksItsNameAsAFavourite() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // The condition is never true, so this only runs the full 2000 ms and lets the start's
        // loading finish.
        AppSession.idleUntil(2000) { false }
        val api = ((RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector).dataSource.get() as DataSource
        toggleInSheet(activity, api, 201L)
        // The screen is added after the toggle, so its first load already has 201 as a favourite.
        activity.navController.addFragment(FavouriteVideosFragment())
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<FavouriteVideosFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.videosRecyclerView)
        AppSession.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out at 1000 by 3000 px by hand so it creates its row
        // views; getChildAt(0) then returns the first row.
        val row = list()!!.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }.getChildAt(0)
        // The row's track name (the included track row's name text) carries the favourite mark, the title none.
        val name = row.findViewById<TextView>(R.id.progress_text)!!
        assertEquals("Fuego Lento Choreo", name.text.toString())
        // Index 2 of compoundDrawables is the end (right) drawable, where the mark sits.
        AppSession.idleUntil { name.compoundDrawables[2] != null } // drawn after a layout pass (LambdaDispatcher 13)
        assertEquals(true, name.compoundDrawables[2] != null)
        assertEquals(null, row.findViewById<TextView>(R.id.text_title)!!.compoundDrawables[2])
        // Toggles 201 back, so the server no longer has it as a favourite for other tests.
        toggleInSheet(activity, api, 201L)
    }

    @Test
    fun videoSheetAddsAndRemovesAFavouriteVideoThatTheListFollows() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        AppSession.idleUntil(2000) { false }
        val graph = (RuntimeEnvironment.getApplication() as App).applicationInjectorLazy.value as AppMembersInjector
        val api = graph.dataSource.get() as DataSource
        fun favourites() = api.loadVideoFavorites(null, null).blockingGet().map { it.mediaId }
        // As the videos landing's favourites tile opens it (ChoreoVideosFragment).
        activity.navController.addFragment(FavouriteVideosFragment())
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<FavouriteVideosFragment>().firstOrNull()
        fun list() = screen()?.view?.findViewById<RecyclerView>(R.id.videosRecyclerView)
        AppSession.idleUntil { list() != null }
        // A video row's options button opens the video's sheet so (UiUtils.showPlayerFragment); its favourite option toggles.
        var opened: PushVideoBottomSheet? = null
        // Finds a sheet other than the one opened last, which may still be attached. It looks in
        // both the activity's and the screen's fragment managers, because the two ways of opening
        // the sheet may attach it to either one.
        fun toggle(open: () -> Unit) {
            open()
            fun sheet() = (activity.supportFragmentManager.fragments + screen()!!.childFragmentManager.fragments)
                .filterIsInstance<PushVideoBottomSheet>().lastOrNull { it !== opened }
            AppSession.idleUntil { sheet()?.isResumed == true }
            AppSession.idleUntil(1200) { false } // the favourite requests pass one a second
            // Remembers this sheet, so the next toggle waits for a new one instead of reusing it.
            opened = checkNotNull(sheet()) { "no video sheet" }.apply { binding.videoBsFavUnfav.performClick() }
        }
        toggle { UiUtils.showPlayerFragment(activity.supportFragmentManager, api.fetchVideo(202L).blockingFirst(), null, null) }
        // Waits for both the server and the list's adapter, because the screen updates after the
        // server has changed.
        AppSession.idleUntil { favourites().isNotEmpty() && (list()?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("202"), favourites())
        val shown = list()!!
        shown.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        shown.layout(0, 0, 1000, 3000)
        // texts searches the whole row, so the check holds whichever child view shows the title.
        assertEquals(true, "Calle Alegre Choreo" in texts(shown.getChildAt(0)))

        // Here the list's row's options button opens it.
        toggle { shown.getChildAt(0).findViewById<View>(R.id.image_right)!!.performClick() }
        // Removal must reach both the server and the list before the asserts run.
        AppSession.idleUntil { favourites().isEmpty() && list()!!.adapter!!.itemCount == 0 }
        assertEquals(emptyList<String>(), favourites())
        assertEquals(0, list()!!.adapter!!.itemCount)
    }
}
