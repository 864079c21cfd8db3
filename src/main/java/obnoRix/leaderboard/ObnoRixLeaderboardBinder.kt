/*
 * Builds the fragment's view binding by hand, looking up three children in a fixed order: the
 * no-recent-attempts view, the list and the progress frame. Each lookup is nested inside the
 * previous success, and `id` is advanced before each one, so the error names the first child that
 * is missing. One shared instance is exposed through the companion.
 */
package obnoRix.leaderboard

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.util2.UiUtils
import com.qualarel.zumba.R
import databinding.BaseProgressBinding
import databinding.FragmentAfterGameplayLeaderboardBinding
import databinding.ItemNoRecentAttemptsBinding

// Binds FragmentAfterGameplayLeaderboardBinding from its root view; throws when a required child is missing.
public class ObnoRixLeaderboardBinder private constructor() : (View) -> FragmentAfterGameplayLeaderboardBinding {

    override fun invoke(root: View): FragmentAfterGameplayLeaderboardBinding {
        var id = R.id.view_root
        val viewRoot = UiUtils.findDescendantById(root, R.id.view_root)
        if (viewRoot != null) {
            // The found child is wrapped in its own nested binding, which the fragment later reads
            // as noRecentAttempts.
            val loadingDraftBinder = ItemNoRecentAttemptsBinding.bind(viewRoot)
            id = R.id.leaderboard_list
            val recyclerView: RecyclerView? =
                UiUtils.findDescendantById(root, R.id.leaderboard_list) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.progress_frame_view
                val viewRoot1 = UiUtils.findDescendantById(root, R.id.progress_frame_view)
                if (viewRoot1 != null) {
                    val resultWrongState = BaseProgressBinding.bind(viewRoot1)
                    // The root itself must be a FrameLayout; the cast throws if the layout's top
                    // view is any other type.
                    return FragmentAfterGameplayLeaderboardBinding(root as FrameLayout, loadingDraftBinder, recyclerView, resultWrongState)
                }
            }
        }
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    public companion object {
        /**
         * The binder keeps no state, so a single instance serves every call to createViewBinding.
         */
        public val binder: ObnoRixLeaderboardBinder = ObnoRixLeaderboardBinder()
    }
}
