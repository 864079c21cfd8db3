/*
 * Supplies the single page of the leaderboard pager, a leaderboard fragment for one challenge,
 * with its title taken from string resources. getItem, getCount and getPageTitle must agree on the
 * page count, and any position other than 0 throws.
 */
package leaderboard

import obnoRix.leaderboard.ObnoRixLeaderboardFragment
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.qualarel.zumba.R

class ChallengePagerAdapter(fragmentManager: FragmentManager, val context: Context, val challengeId: String, val isObnoRix: Boolean) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val fragment = ObnoRixLeaderboardFragment()
                val bundle = Bundle()
                bundle.putString("challenge_id", challengeId)
                // isObnoRix is passed on under the key is_after_gameplay, the same key
                // LeaderboardPagerFragment reads it from.
                bundle.putBoolean("is_after_gameplay", isObnoRix)
                fragment.arguments = bundle
                fragment
            }
            else -> throw IllegalStateException("Unknown position: $position")
        }
    }

    /**
     * One page only; raising this needs a new branch in both getItem and getPageTitle, or they
     * throw for the new position.
     */
    override fun getCount(): Int {
        return 1
    }

    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
            0 -> context.getString(R.string.title_leaderboard)
            else -> throw IllegalStateException("Unknown position: $position")
        }
}
