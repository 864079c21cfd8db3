/*
 * Shows a sort-only filter screen for favorite videos. It preselects a sort option passed in the
 * fragment arguments, and on submit returns the chosen option to the caller as a fragment result.
 */
package app.favorites

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.filters.BpmFilters
import app.filters.Filters
import app.filters.SearchFragmentBase
import app.filters.SortFilters
import app.filters.SortOption

class FavoriteVideosSortFilter : SearchFragmentBase() {
    companion object {
        const val FAVORITE_VIDEOS_SORT_REQUEST_KEY = "favorite_videos_sort_request_key"
        const val SORT_OPTION_KEY = "sort_option"
    }

    /**
     * Read once, on first access. A missing or non-SortOption argument gives null, which
     * currentFilters replaces with RECENTLY_ADDED_TO_FAVORITES.
     */
    val savedSort: Lazy<SortOption?> = lazy {
        arguments?.getSerializable(SORT_OPTION_KEY) as? SortOption
    }

    /**
     * An empty BpmFilters list means no BPM choices are offered.
     */
    override fun currentFilters() = Filters(
        SortFilters(
            options = listOf(SortOption.RECENTLY_ADDED_TO_FAVORITES, SortOption.A_TO_Z),
            defaultOption = SortOption.RECENTLY_ADDED_TO_FAVORITES,
            selectedOption = savedSort.value ?: SortOption.RECENTLY_ADDED_TO_FAVORITES,
        ),
        BpmFilters(emptyList()),
    )

    override fun applyFilters(submittedFilters: Filters) {
        setFragmentResult(
            requestKey = FAVORITE_VIDEOS_SORT_REQUEST_KEY,
            result = Bundle().apply {
                // The listener must use both keys to read the option back.
                putSerializable(SORT_OPTION_KEY, submittedFilters.sort.selectedOption)
            },
        )
    }
}
