/*
 * Builds a LeaderboardPagerFragment whose arguments bundle carries the challenge id, the challenge
 * name and the isObnoRix flag under the is_after_gameplay key.
 */
package app.playlist.remove

import leaderboard.LeaderboardPagerFragment
import android.os.Bundle


fun newChallengeDialog(challengeId: String, challengeName: String, isObnoRix: Boolean): LeaderboardPagerFragment {
    val fragment = LeaderboardPagerFragment()
    val bundle = Bundle()
    bundle.putString("challenge_id", challengeId)
    bundle.putString("challenge_name", challengeName)
    bundle.putBoolean("is_after_gameplay", isObnoRix)
    fragment.arguments = bundle
    return fragment
}
