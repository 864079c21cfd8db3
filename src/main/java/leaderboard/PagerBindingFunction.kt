/*
 * Binds the leaderboard pager layout by hand. It checks that the app bar, tabs, toolbar and pager
 * exist under the root, in that order, and returns a binding that holds the root and the pager.
 * The root must be a CoordinatorLayout, or the cast throws.
 */
package leaderboard

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentAllUsersLeaderboardPagerBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

object PagerBindingFunction :
    (View) -> FragmentAllUsersLeaderboardPagerBinding {
  override fun invoke(root: View): FragmentAllUsersLeaderboardPagerBinding {
    val coordinatorLayout = root as CoordinatorLayout
    // id of the view being looked up, reported if it is missing
    var missingId = R.id.appbar
    // Each nested check moves missingId to the next view before looking it up, so on failure it
    // names the first view not found; for example, if tabs is absent, the error reports R.id.tabs.
    if (ViewBindings.findChildViewById<AppBarLayout>(root, missingId) != null) {
      missingId = R.id.tabs
      if (ViewBindings.findChildViewById<TabLayout>(root, missingId) != null) {
        missingId = R.id.toolbar
        if (ViewBindings.findChildViewById<Toolbar>(root, missingId) != null) {
          missingId = R.id.pager
          val pager = ViewBindings.findChildViewById<ViewPager>(root, missingId)
          if (pager != null) {
            return FragmentAllUsersLeaderboardPagerBinding(coordinatorLayout, pager)
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

}
