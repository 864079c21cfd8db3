/*
 * Supplies the leaderboard list's two row types. accepts tells the adapter which items a delegate
 * serves, and createViewHolder inflates the matching layout and wraps it in a view holder.
 * Inflation passes the parent with attachToRoot false, so the row takes the parent's layout params
 * but is not added to it here. Both holders read the fragment's imageLoader at creation time, so
 * the delegates can be built before injection has run.
 */
package obnoRix.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.leaderboard.UserScoreItem
import app.leaderboard.UserScoreViewHolder
import app.leaderboard.VideoScoreItem
import app.leaderboard.VideoScoreViewHolder
import app.util2.UiUtils
import com.google.android.material.button.MaterialButton
import app.ui.binding.MultiVariantBinding
import com.qualarel.zumba.R
import databinding.ScoreRowBinding
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

// Adapter delegates: 0 handles UserScoreItem, anything else handles VideoScoreItem.
public class LeaderboardViewHolderFactory(
    private val fragment: ObnoRixLeaderboardFragment,
    private val variant: Int,
) : AdapterDelegate {
    /**
     * A plain type test: variant 0 serves UserScoreItem and any other variant serves
     * VideoScoreItem, so an item of neither type is left to other delegates.
     */
    override fun accepts(baseAdapterItem: AdapterItem): Boolean {
        return when (variant) {
            0 -> baseAdapterItem is UserScoreItem
            else -> baseAdapterItem is VideoScoreItem
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder {
        when (variant) {
            0 -> {
                val rootView = inflater.inflate(R.layout.leaderboard_user_row, parent, false)
                // A null root stops with a NullPointerException naming rootView, before the cast
                // runs.
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                // The user row layout's root must be a LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = rootView as LinearLayout
                // ScoreRowBinding and MultiVariantBinding wrap the same LinearLayout, so the view
                // holder gets two bindings over one root.
                val item = ScoreRowBinding(layout, 0)
                val binding = MultiVariantBinding.bind(layout)
                return UserScoreViewHolder(binding, item, fragment.imageLoader)
            }
            else -> {
                val rootView = inflater.inflate(R.layout.leaderboard_video_row, parent, false)
                // id tracks the lookup in progress and moves forward only after each find
                // succeeds. For example, if button_6 and container_4 are found but text_view_5 is
                // not, the error names text_view_5.
                var id = R.id.button_6
                val button = UiUtils.findDescendantById(rootView, R.id.button_6) as MaterialButton?
                if (button != null) {
                    id = R.id.container_4
                    val container = UiUtils.findDescendantById(rootView, R.id.container_4) as LinearLayout?
                    if (container != null) {
                        id = R.id.text_view_5
                        val textView = UiUtils.findDescendantById(rootView, R.id.text_view_5) as TextView?
                        if (textView != null) {
                            // The binding is built only once all three children exist; otherwise
                            // control falls through to the error below.
                            val binding = MultiVariantBinding(rootView as LinearLayout, button, container, textView)
                            return VideoScoreViewHolder(binding, fragment.imageLoader)
                        }
                    }
                }
                // getResourceName turns the failing numeric id into its full resource name for the
                // message.
                val missingId = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }
}
