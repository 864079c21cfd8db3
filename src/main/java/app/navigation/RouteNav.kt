package app.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.main2.BaseNavigationActivity
import app.ui.DeferredAction
import com.qualarel.zumba.R

/**
 * Follows the navigation action [actionId] from [fragment] through the app's own navigation (no NavController is
 * set up): the leaderboard pager's "You" opens its challenge's ranked leaderboard, the user's own best and rank first.
 */
fun routeNav(fragment: Fragment, @IdRes actionId: Int) {
    if (actionId == R.id.action_newleaderboardscreen_to_mystatsfragment)
        (fragment.requireActivity() as BaseNavigationActivity).navController
            .navigate(DeferredAction(12, fragment.requireArguments().getString("arg_challenge_id"), ""))
}
