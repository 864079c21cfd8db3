/*
 * Runs one of three fragment actions picked by kind and returns the result as Any: 0 builds a view
 * holder over the fragment's root view, 1 disables item animations before notifying the view
 * model, and any other kind opens the reorder screen.
 */
package app.playlist3

import app.playlist.details.PlaylistDetailsViewHolder

class DeferredAction(val fragment: PlaylistDetailsFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when(kind) {
            // requireView throws IllegalStateException if the fragment's view does not exist yet.
            0 -> PlaylistDetailsViewHolder(fragment.requireView())
            1 -> {
                fragment.recyclerViewItemAnimator.animationsEnabled = false
                fragment.viewModel.itemAnimatorResets.c(Unit)
                Unit
            }
            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    // Opens the reorder screen without a transition animation
                    activity.startActivityForResult(
                        com.bumptech.glide.d_2.O(activity, fragment.playlistId, fragment.viewModel.reorderSource, true),
                        444
                    )
                    activity.overridePendingTransition(0, 0)
                }
                Unit
            }
        }
    }
}
