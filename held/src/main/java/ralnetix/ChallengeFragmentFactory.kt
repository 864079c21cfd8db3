package ralnetix

import android.os.Bundle
import app.leaderboard2.LeaderboardPagerFragment
import androidx.fragment.app.Fragment

/**
 * Builds the fragment only when invoked. Type 0 and any unknown type give the leaderboard pager
 * with value as challenge id; type 1 passes value to S3.v_2.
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
            1 -> S3.v_2(value)
            else -> {
                val fragment: Fragment = LeaderboardPagerFragment()
                val bundle = Bundle()
                bundle.putString("arg_challenge_id", value)
                fragment.setArguments(bundle)
                fragment
            }
        }
}
