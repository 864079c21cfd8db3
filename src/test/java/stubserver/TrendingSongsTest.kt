/*
 * Opens the navigation signed in and adds the trending music fragment through its nav controller,
 * then waits until the fragment's list holds items. The RecyclerView is measured and laid out by
 * hand, and the title in each of the first three rows is compared with the server's trending
 * order. The texts helper collects every TextView string under a view, depth first. One stub
 * server serves the whole class, started before it and stopped after.
 */
package stubserver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.TrendingMusicFragment
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trending songs screen lists the server's trending songs, in its order, as song rows. */
@RunWith(RobolectricTestRunner::class)
class TrendingSongsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /**
     * A TextView yields its own text and a ViewGroup yields its children's texts in child order.
     * Any other view, and an empty group, yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun trendingSongsListTheServersOrder() {
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        // A fixed 2000 ms wait lets the start screen settle before the fragment is added over it.
        AppSession.idleUntil(2000) { false }
        // As the playlist details' "see all" of its trending row opens it (PlaylistDetailsFragment).
        activity.navController.addFragment(TrendingMusicFragment())
        // list() is null until the fragment is added and has a view, and the wait counts that as
        // zero items.
        fun list() = activity.supportFragmentManager.fragments.filterIsInstance<TrendingMusicFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.details_list)
        AppSession.idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }

        val list = checkNotNull(list()) { "no trending list: " + activity.supportFragmentManager.fragments }
        // An exact 1000 by 3000 measure and layout make the RecyclerView create its rows as
        // children, so getChildAt can read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        // seed.json's trending order (103, 101, 106) leads; each row shows the song's title.
        val trending = listOf("Noche Urbana", "Fuego Lento", "Paso Firme")
        // In each of the first three rows, single() picks the one text that is a trending title
        // and fails if the row shows none or several.
        assertEquals(trending, (0 until 3).map { row -> texts(list.getChildAt(row)).single { it in trending } })
    }
}
