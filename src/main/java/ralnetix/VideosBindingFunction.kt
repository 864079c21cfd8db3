/*
 * Builds FragmentChoreoChallengeVideosBinding from the inflated fragment view. It looks up each
 * required child by id and casts it to its widget type. The lookups run in a fixed order inside a
 * labelled run block. The first missing view leaves the block early, and id still holds that
 * view's id. That id is then turned into its resource name for a NullPointerException, so a
 * binding is returned only when every child is found.
 */
package ralnetix

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewHelpers
import app.ui.binding.FragmentChoreoChallengeVideosBinding
import com.qualarel.zumba.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

object VideosBindingFunction : (View) -> FragmentChoreoChallengeVideosBinding {
    override fun invoke(view: View): FragmentChoreoChallengeVideosBinding {
        // Id of the view looked up last; reported when that view is missing.
        var id = R.id.choreo_challenge_appbar
        // return@lookup leaves only this block, not invoke. Reaching the code after the block
        // therefore always means a lookup failed, because success returns from invoke directly.
        run lookup@{
            // Views within the root element. ----------------------------------------------------------
            val choreo_challenge_appbar =
                ViewHelpers.findChildViewById(view, id) as AppBarLayout? ?: return@lookup
            id = R.id.choreo_challenge_appbar_content
            val choreo_challenge_appbar_content =
                ViewHelpers.findChildViewById(view, id) as LinearLayout? ?: return@lookup
            id = R.id.choreo_challenge_collapsing_toolbar
            val choreo_challenge_collapsing_toolbar =
                ViewHelpers.findChildViewById(view, id) as CollapsingToolbarLayout? ?: return@lookup
            id = R.id.choreo_challenge_collapsing_toolbar_logo
            val choreo_challenge_collapsing_toolbar_logo =
                ViewHelpers.findChildViewById(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.choreo_challenge_collapsing_toolbar_title
            val choreo_challenge_collapsing_toolbar_title =
                ViewHelpers.findChildViewById(view, id) as TextView? ?: return@lookup
            id = R.id.choreo_challenge_content
            val choreo_challenge_content =
                ViewHelpers.findChildViewById(view, id) as CoordinatorLayout? ?: return@lookup
            id = R.id.choreo_challenge_recycler_view
            val choreo_challenge_recycler_view =
                ViewHelpers.findChildViewById(view, id) as RecyclerView? ?: return@lookup
            id = R.id.choreo_challenge_test_drawer
            val choreo_challenge_test_drawer =
                ViewHelpers.findChildViewById(view, id) as DrawerLayout? ?: return@lookup
            id = R.id.choreo_challenge_test_drawer_container
            val choreo_challenge_test_drawer_container =
                ViewHelpers.findChildViewById(view, id) as FrameLayout? ?: return@lookup
            id = R.id.choreo_challenge_test_drawer_toggle
            val choreo_challenge_test_drawer_toggle =
                ViewHelpers.findChildViewById(view, id) as AppCompatImageView? ?: return@lookup
            id = R.id.choreo_challenge_toolbar
            val choreo_challenge_toolbar =
                ViewHelpers.findChildViewById(view, id) as Toolbar? ?: return@lookup
            id = R.id.choreo_challenge_toolbar_title
            val choreo_challenge_toolbar_title =
                ViewHelpers.findChildViewById(view, id) as TextView? ?: return@lookup
            // View as root element. -------------------------------------------------------------------
            val root = view as CoordinatorLayout
            id = R.id.progress_bar
            val progress_bar =
                ViewHelpers.findChildViewById(view, id) as ProgressBar? ?: return@lookup

            // root is passed twice, as the binding's root and as the content field for the same
            // view. Arguments are matched by position, so reordering them could silently swap
            // views of the same type, such as the two TextViews or the two AppCompatImageViews.
            return FragmentChoreoChallengeVideosBinding(
                root,
                choreo_challenge_appbar,
                choreo_challenge_appbar_content,
                choreo_challenge_collapsing_toolbar,
                choreo_challenge_collapsing_toolbar_logo,
                choreo_challenge_collapsing_toolbar_title,
                choreo_challenge_content,
                choreo_challenge_recycler_view,
                choreo_challenge_test_drawer,
                choreo_challenge_test_drawer_container,
                choreo_challenge_test_drawer_toggle,
                choreo_challenge_toolbar,
                choreo_challenge_toolbar_title,
                root,
                progress_bar
            )
        }
        // For example, if the toolbar is absent, id still equals R.id.choreo_challenge_toolbar.
        // The message then carries its full name in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
