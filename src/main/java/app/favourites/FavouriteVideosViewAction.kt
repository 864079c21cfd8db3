package app.favourites

import androidx.core.view.isVisible
import app.ui.binding.FragmentFavouriteVideoBinding

/**
 * The favourite videos screen's view updates on its binding. Kind 4 (emptyState): the empty-state text shows
 * while the list is empty. Kind 17 (each list of rows): the list shows while it has rows.
 */
class FavouriteVideosViewAction(private val binding: FragmentFavouriteVideoBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> binding.titleView.isVisible = value as Boolean
            else -> binding.videoFavRecyclerView.isVisible = (value as List<*>).isNotEmpty()
        }
    }
}
