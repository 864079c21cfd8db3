package stubserver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.UserScoreItem
import app.leaderboard.VideoScoreItem
import app.leaderboard2.LeaderboardPagerFragment
import app.leaderboard3.LeaderboardListFragment
import app.player.state.BarChartData
import app.ui.binding.FragmentUserLeaderboardPagerBinding
import app.ui.binding.RatingDetailBinding
import app.ui.challenge.AttemptItem
import app.ui.challenge.PlayAgainItem
import com.google.gson.JsonObject
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentLeaderboardGraphBinding
import com.qualarel.zumba.view.navigation.NavigationActivity
import leaderboard.graph.LeaderboardGraphFragment
import obnoRix.leaderboard.ObnoRixLeaderboardFragment
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralnetix.ChoreoChallengeVideosFragment
import ralnetix.VideoChoreoChallengeSheet

/**
 * The challenge leaderboards, from the attempts that the server stores: the challenge list shows the
 * user's best stars (a star for each third of the threshold); a row's sheet opens the user's leaderboard pager (the recent attempts with the
 * best one, and their chart) and the ranked leaderboard (each user's best, the user's own row first).
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeLeaderboardTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = AppSession.startServer() }
        @AfterClass @JvmStatic fun stopServer() = AppSession.stopServer(server)
    }

    /** Records [user]'s attempts at the first challenge, as the score screen uploads them. */
    private fun attempts(user: String, password: String, vararg points: Long) {
        val client = StubClients(server)
        val form = "username=$user&password=$password&client_id=c&client_secret=s&scope=basic".toRequestBody(StubClients.FORM)
        client.token = client.read<JsonObject>(client.call("POST", "user/authenticate", form), JsonObject::class.java).get("access_token").asString
        for (p in points) client.post<JsonObject>("dcd/challenge/fuego-lento-chorus/attempts", mapOf("points" to p, "keypoints" to "[]"), JsonObject::class.java)
    }

    private fun items(view: View?): List<Any?> = when (view) {
        is RecyclerView -> (view.adapter as? ListAdapter<*, *>)?.currentList ?: emptyList()
        is ViewGroup -> (0 until view.childCount).map { items(view.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } ?: emptyList()
        else -> emptyList()
    }

    /** Opens the first row's sheet and taps its [button]; answers the screen that it opens. */
    private inline fun <reified T> openFromSheet(activity: NavigationActivity, button: Int): T {
        val fragments = activity.supportFragmentManager
        val list = fragments.fragments.filterIsInstance<ChoreoChallengeVideosFragment>().first()
        ChoreoChallengeTest.Screens.firstRow(list).findViewById<View>(R.id.ralne_tix_item_more)!!.performClick()
        val sheet = { fragments.fragments.filterIsInstance<VideoChoreoChallengeSheet>().firstOrNull { it.view != null && !it.isRemoving } }
        AppSession.idleUntil { sheet() != null }
        sheet()!!.requireView().findViewById<View>(button)!!.performClick()
        AppSession.idleUntil { fragments.fragments.any { it is T && it.view != null } }
        return fragments.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun leaderboardsShowTheStoredAttempts() {
        server.addUser("rival@example.com", "secret2")
        attempts("rival@example.com", "secret2", 900)
        attempts("instructor@example.com", "secret1", 300, 700)
        server.setBenefits("instructor@example.com", "media-platform", "dcd-mobile-app-access")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, AppSession.signIn()).setup().get()
        val list = ChoreoChallengeTest.Screens.openChallengeList(activity)
        // 700 of the threshold's 1000: 2.1 stars, as the score screen counts them.
        assertEquals(listOf(2.1f, 0f), ChoreoChallengeTest.Screens.rows(list).map { it.challengeWithScore.normalizedPoints })

        // The sheet's leaderboard button: the user's attempts, newest first, after the best one; the chart of the same.
        val pager = openFromSheet<LeaderboardPagerFragment>(activity, R.id.leaderboard_button)
        fun page() = pager.childFragmentManager.fragments.filterIsInstance<LeaderboardListFragment>().firstOrNull()?.view
        AppSession.idleUntil { items(page()).isNotEmpty() }
        val attempts = items(page())
        assertEquals(700L, attempts.filterIsInstance<PlayAgainItem>().single().bestAttempts.points)
        assertEquals(listOf(700L, 300L), attempts.filterIsInstance<AttemptItem>().map { it.attempt.points })
        val graph = pager.childFragmentManager.fragments.filterIsInstance<LeaderboardGraphFragment>().single()
        val chart = FragmentLeaderboardGraphBinding.bind(graph.requireView()).chart
        var late: BarChartData? = null
        pager.presenter.challengeStream.subscribe { late = it }
        AppSession.idleUntil { chart.data != null }
        assertEquals(listOf(1000L, 2L, 700L), chart.data!!.let { listOf(it.maxValue, it.data.size.toLong(), it.bestEverY) })
        // Above the chart, the best attempt's points.
        val best = RatingDetailBinding.bind(FragmentLeaderboardGraphBinding.bind(graph.requireView()).leaderboardAllTimeBest)
        AppSession.idleUntil { best.subtitle.text.isNotEmpty() }
        assertEquals("700", best.subtitle.text.toString())
        // A page that subscribes after the answers came (as a recreated page does) gets them too.
        AppSession.idleUntil { late != null }
        assertEquals(chart.data, late)
        // The Global tab: below the best attempt, its Play again and the chart, each on screen with a height (Robolectric
        // draws no frames, so the test draws the pager's screen as a device's frame would; the frames run its scroll).
        FragmentUserLeaderboardPagerBinding.bind(pager.requireView()).tabs.getTabAt(1)!!.view.performClick()
        val screen = pager.requireView()
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        fun onScreen(view: View) = view.isShown && view.height > 0 && view.getGlobalVisibleRect(Rect())
        AppSession.idleUntil { screen.draw(frame); onScreen(chart) }
        assertEquals(listOf(true, true), listOf(onScreen(best.button), onScreen(chart)))
        // Its "You" button: the ranked leaderboard of the same challenge, the user's own best first; back to the pager.
        FragmentUserLeaderboardPagerBinding.bind(pager.requireView()).buttonBinding.container.performClick()
        fun mine() = activity.supportFragmentManager.fragments.filterIsInstance<leaderboard.LeaderboardPagerFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ObnoRixLeaderboardFragment>()?.firstOrNull()?.view
        AppSession.idleUntil { items(mine()).isNotEmpty() }
        assertEquals(VideoScoreItem::class.java, items(mine()).first()!!.javaClass)
        activity.onBackPressed()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.none { it is leaderboard.LeaderboardPagerFragment } }

        // The sheet's challenge button: the ranked leaderboard, the user's own best (second) first.
        activity.onBackPressed()
        AppSession.idleUntil { activity.supportFragmentManager.fragments.none { it is LeaderboardPagerFragment } }
        val ranked = openFromSheet<leaderboard.LeaderboardPagerFragment>(activity, R.id.challenge_button)
        fun board() = ranked.childFragmentManager.fragments.filterIsInstance<ObnoRixLeaderboardFragment>().firstOrNull()?.view
        AppSession.idleUntil { items(board()).isNotEmpty() }
        val rows = items(board())
        assertEquals(listOf(2, 1, 2), rows.filterIsInstance<UserScoreItem>().map { it.userScore.rank })
        assertEquals(listOf(700L, 900L, 700L), rows.filterIsInstance<UserScoreItem>().map { it.userScore.points })
        assertEquals(VideoScoreItem::class.java, rows.first()!!.javaClass)
    }
}
