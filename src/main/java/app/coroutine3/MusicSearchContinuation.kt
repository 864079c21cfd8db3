/*
 * Acts as the fetcher for SearchStores.musicStore, passing eight query fields straight to the
 * API's searchMusic and returning its result.
 */
package app.coroutine3

import com.meldetor.appcompose.api.model.SearchQueryParameters

/**
 * Searches music with the given query parameters.
 */
class MusicSearchContinuation(
    val store: SearchStores,
) {
    /**
     * These are the same eight fields that SearchStores.buildCacheKey turns into this store's
     * cache key.
     */
    suspend operator fun invoke(params: SearchQueryParameters): Any =
        store.composeApiService.searchMusic(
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
