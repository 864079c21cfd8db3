/*
 * Builds the leaderboard pager fragment only when navigation invokes the factory, so holding the
 * factory creates no fragment. The challenge id goes into the fragment's arguments under
 * "arg_challenge_id". Arguments kept in a Bundle can be restored by the framework when it
 * recreates the fragment.
 */
package ralnetix

import android.os.Bundle
import app.leaderboard2.LeaderboardPagerFragment
import androidx.fragment.app.Fragment

/**
 * Builds the fragment only when invoked. Every type gives the leaderboard pager with value as
 * challenge id.
 */
class ChallengeFragmentFactory(val value: String, val fragmentType: Int) : () -> Any {
    override fun invoke(): Any =
        when (fragmentType) {
            0 -> {
                val fragment: Fragment = LeaderboardPagerFragment()
                val bundle = Bundle()
                bundle.putString("arg_challenge_id", value)
                fragment.setArguments(bundle)
                fragment
            }
            else -> {
                val fragment: Fragment = LeaderboardPagerFragment()
                val bundle = Bundle()
                bundle.putString("arg_challenge_id", value)
                fragment.setArguments(bundle)
                fragment
            }
        }
}
