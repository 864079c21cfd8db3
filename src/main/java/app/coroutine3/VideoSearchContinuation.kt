package app.coroutine3

import com.meldetor.appcompose.api.model.SearchQueryParameters

/**
 * Searches videos with the given query parameters.
 */
class VideoSearchContinuation(
    val store: SearchStores,
) {
    /**
     * Sends the same fields as the music search; buildCacheKey must keep covering each one to keep
     * distinct requests apart.
     */
    suspend operator fun invoke(params: SearchQueryParameters): Any =
        store.composeApiService.searchVideos(
            query = params.query,
            sortBy = params.sortBy,
            categoryFilters = params.categoryFilters,
            rhythmFilters = params.rhythmFilters,
            specialtyFilters = params.specialtyFilters,
            bpmFilters = params.bpmFilters,
            page = params.page,
            resultsPerPage = params.resultsPerPage,
        )
}
