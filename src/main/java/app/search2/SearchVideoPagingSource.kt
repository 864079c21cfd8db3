/*
 * Loads pages of video search results by turning the current search params into query parameters
 * and fetching them from the video store. execute stores the params and returns the shared pager's
 * data. The pager then calls collectState for each page key, and that reads those params, so
 * execute must run before any page loads. Each successful page also overwrites facets.
 */
package app.search2

import app.coroutine3.SearchStores
import app.either.Either
import app.paging.PageConfig
import app.paging.PageKey
import app.paging.PagingController
import app.paging.PagingResult
import app.paging.TotalResults
import app.store.AiRateLimitAction
import app.filters.FilterKeys.qualityToString
import app.filters.FilterKeys.sortOrderToString
import com.meldetor.appcompose.api.model.SearchFacets
import com.meldetor.appcompose.api.model.SearchQueryParameters
import app.error.ErrorWrapper
import app.either.Success
import app.either.Left
import app.store.FlowStore
import com.meldetor.appcompose.api.model.SearchVideosResponse
import com.meldetor.shared.api.model.Video

class SearchVideoPagingSource(
    private val searchRepository: SearchStores,
    pageConfig: PageConfig,
) : AiRateLimitAction<FilteredSearchParams, Any?> {

    private lateinit var searchVideoParam: FilteredSearchParams
    var facets: SearchFacets? = null
    val pager = PagingController(pageConfig, ::collectState)

    private suspend fun collectState(pageKey: PageKey): Either<ErrorWrapper, PagingResult<Video>> {
        val store = searchRepository.videoStore.value as FlowStore<SearchQueryParameters, SearchVideosResponse>

        // Unset filters become null fields. Selected rhythms send their facet name, and sort and
        // bpm go through the FilterKeys string helpers.
        val searchVideoParams = SearchQueryParameters(
            query = searchVideoParam.query,
            sortBy = searchVideoParam.filters?.sort?.selectedOption?.let { sortOrderToString(it) },
            categoryFilters = searchVideoParam.filters?.categories?.selectedOptions?.map { it.name },
            rhythmFilters = searchVideoParam.filters?.rhythms?.selectedOptions?.map { it.facet.name },
            specialtyFilters = searchVideoParam.filters?.specialities?.selectedOptions?.map { it.name },
            bpmFilters = searchVideoParam.filters?.bpm?.selectedOptions?.map { qualityToString(it) },
            page = pageKey.page,
            resultsPerPage = pageKey.pageSize
        )
        val result = store.fetch(searchVideoParams)
        // keep the facets of the latest successful search
        if (result is Success) {
            facets = result.value.facets
        }
        // Total and results are wrapped for the pager. An error passes through unchanged and
        // leaves facets from the last success in place.
        return when (result) {
            is Success -> Success(PagingResult(TotalResults(result.value.total), result.value.results))
            is Left -> result
        }
    }

    /**
     * Each call swaps the params that the same pager instance uses for later pages.
     */
    override suspend fun execute(params: FilteredSearchParams) =
        pager.apply { searchVideoParam = params }.pagingData
}
