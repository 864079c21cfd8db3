/*
 * Sort screen for playlists. It offers six sort options and no BPM filters, and it preselects the
 * option passed in the "sort_option" argument. The submitted choice goes back to the caller as a
 * fragment result under "playlists_sort_request_key".
 */
package playlist.sort

import android.os.Bundle
import app.ui3.UiViewHelpers as UiHelpers
import app.filters.BpmFilters
import app.filters.Filters
import app.filters.SearchFragmentBase
import app.filters.SortFilters
import app.filters.SortOption

class PlaylistSortFragment : SearchFragmentBase() {

    /**
     * Null when the argument is missing or not a SortOption; currentFilters then falls back to
     * DATE_MODIFIED_NEWEST.
     */
    private val savedSortOption: SortOption? by lazy {
        arguments?.getSerializable("sort_option") as? SortOption
    }

    override fun currentFilters(): Filters {
        val sortOptions = listOf(
            SortOption.DATE_MODIFIED_NEWEST,
            SortOption.DATE_MODIFIED_OLDEST,
            SortOption.PLAYLIST_LENGTH_LONGEST,
            SortOption.PLAYLIST_LENGTH_SHORTEST,
            SortOption.A_TO_Z,
            SortOption.Z_TO_A
        )

        return Filters(
            SortFilters(
                options = sortOptions,
                defaultOption = SortOption.DATE_MODIFIED_NEWEST,
                selectedOption = savedSortOption ?: SortOption.DATE_MODIFIED_NEWEST
            ),
            BpmFilters(emptyList())
        )
    }

    override fun applyFilters(submittedFilters: Filters) {
        val result = Bundle().apply {
            // Uses the same key the argument is read from, so the result can be passed back in as
            // the argument next time.
            putSerializable("sort_option", submittedFilters.sort.selectedOption)
        }
        UiHelpers.setFragmentResult(
            this,
            "playlists_sort_request_key",
            result
        )
    }
}
