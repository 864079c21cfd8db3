/*
 * Supplies the two pages of the leaderboard pager: position 0 is the local leaderboard shown as a
 * list, and position 1 is the global leaderboard shown as a graph. getCount, getPageTitle and
 * getItem must agree on these positions.
 */
package app.leaderboard2

import com.qualarel.zumba.R
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.leaderboard3.LeaderboardListFragment
import leaderboard.graph.LeaderboardGraphFragment

class LeaderboardPagerAdapter(
        fragmentManager: FragmentManager,
        private val context: Context)
    : FragmentPagerAdapter(fragmentManager) {

    /**
     * Must equal the number of when branches below, because a larger count makes the pager ask for
     * a position that throws.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(
                when (position) {
                    0 -> R.string.local_leaderboard
                    1 -> R.string.global_leaderboard
                    else -> throw IllegalStateException("Unknown position: $position")
                })
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> LeaderboardListFragment()
            1 -> LeaderboardGraphFragment()
            else -> throw IllegalStateException("Unknown position: $position")
        }
    }
}
