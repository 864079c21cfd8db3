/*
 * Binds the leaderboard list layout to its binding class. It looks up the progress child and the
 * RecyclerView child by id under the root view, and throws a NullPointerException naming the first
 * id it could not find.
 */
package app.leaderboard3

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentUserLeaderboardListBinding
import app.ui.binding.ProgressFrameBinding

object LeaderboardBinder : (View) -> FragmentUserLeaderboardListBinding {
    override fun invoke(rootView: View): FragmentUserLeaderboardListBinding {
        // This stays at the progress id unless progress was found, so the error names whichever
        // lookup failed first. For example, with progress present but list absent, it names the
        // list id.
        var missingId = R.id.progress
        val progress: View? = ViewBindings.findChildViewById<View>(rootView, R.id.progress)
        if (progress != null) {
            val progressBinding: ProgressFrameBinding = ProgressFrameBinding.bind(progress)
            val list: RecyclerView? = ViewBindings.findChildViewById<View>(rootView, R.id.list) as RecyclerView?
            if (list != null) {
                // The root view must be a FrameLayout; any other root type throws a
                // ClassCastException here instead of the missing-view error.
                return FragmentUserLeaderboardListBinding(
                    rootView as FrameLayout,
                    progressBinding,
                    list
                )
            }
            missingId = R.id.list
        }
        val resourceName = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
