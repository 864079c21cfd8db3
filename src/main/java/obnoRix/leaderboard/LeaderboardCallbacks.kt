/*
 * Turns presenter events into navigation from the leaderboard fragment, with the variant chosen at
 * construction deciding the action. Each instance is wired to one presenter stream. The argument
 * is cast to the payload that variant expects, so wiring a stream of another type fails with
 * ClassCastException.
 */
package obnoRix.leaderboard

import android.content.Intent
import ralnetix.ChallengeFragmentFactory
import com.qualarel.zumba.api.model.DetailedChallenge
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.gameplay.view.camera.gameplayIntent

// Presenter events: 0 starts the gameplay, 1 opens the choreo challenge intro, anything else opens a challenge screen.
public class LeaderboardCallbacks(
    private val element: ObnoRixLeaderboardFragment,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val leaderboard = p1 as DetailedChallenge
                // Navigates back first, then launches gameplay for the challenge's id using the
                // fragment's context.
                element.onBackNavigate()
                val videoId = leaderboard.id
                val intent = gameplayIntent(element.requireContext(), videoId)
                element.startActivity(intent)
            }
            1 -> {
                val item = p1 as DetailedChallenge
                val activity = element.activity
                val title = item.name
                val intent = Intent(activity, ChoreoChallengeIntroActivity::class.java)
                    .putExtra("extra_video_title", title)
                // Request code 1 is the value the fragment's onActivityResult checks before it
                // reports that the choreo was completed.
                element.startActivityForResult(intent, 1)
            }
            else -> {
                val id = p1 as String
                val fragmentFactory = ChallengeFragmentFactory(
                    id,
                    2,
                )
                // The challenge screen is pushed through the fragment's navigation controller
                // rather than started as an activity.
                element.navigationController.addFragment(fragmentFactory)
            }
        }
    }
}
