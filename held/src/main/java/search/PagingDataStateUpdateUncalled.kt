package search

import app.paging.PagingData
import app.paging.extensions.mapItems
import com.meldetor.shared.api.model.Video

/**
 * Puts a new page of videos into the state. When [updateFiltersVisibility] is set, filters are shown
 * only while the end of pagination has not been reached.
 */
class ApplyPagingData(
    private val pagingData: PagingData<Video>,
    private val updateFiltersVisibility: Boolean,
    private val viewModel: SearchViewModel
) : (VideoSearchTabState) -> VideoSearchTabState {
    override fun invoke(state: VideoSearchTabState): VideoSearchTabState {
        // The mapper reads the view model's search purpose now, so item types follow it.
        val mapped = pagingData.mapItems(VideoListMapper(viewModel))
        val areFiltersVisible = if (updateFiltersVisibility) {
            !pagingData.endOfPaginationReached
        } else {
            // Otherwise visibility carries over unchanged from the previous state.
            state.areFiltersVisible
        }
        return state.copy(pagingData = mapped, areFiltersVisible = areFiltersVisible)
    }
}
