/*
 * Immutable UI state for the video search tab.
 */
package search

import app.music.list.TrackAdapterItemWrapper
import app.paging.PagingData

data class VideoSearchTabState(
    val isLoadingVisible: Boolean,
    val pagingData: PagingData<TrackAdapterItemWrapper>?,
    val activeFiltersCount: Int,
    val areFiltersVisible: Boolean
) {
    /**
     * Stays false while pagingData is null; it is set at construction, so each copy computes it
     * again.
     */
    val isEndOfPaginationReached: Boolean = pagingData != null && pagingData.endOfPaginationReached
}
