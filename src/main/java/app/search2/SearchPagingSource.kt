/*
 * Runs paged music searches. execute stores the filtered search parameters and returns the pager's
 * data, and the pager calls searchPage for each page key. searchPage turns the stored query and
 * any selected filters into query parameters and fetches that page. It also keeps the facets from
 * the latest successful response in a readable field.
 */
package app.search2

import app.coroutine3.SearchStores
import app.either.Either
import app.either.Left
import app.either.Success
import app.paging.PageConfig
import app.paging.PageKey
import app.paging.PagingController
import app.paging.PagingResult
import app.store.FlowStore
import app.store.AiRateLimitAction
import app.filters.FilterKeys
import app.error.ErrorWrapper
import app.paging.TotalResults
import com.meldetor.appcompose.api.model.SearchFacets
import com.meldetor.appcompose.api.model.SearchQueryParameters
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.shared.api.model.ZinMusic

internal class SearchPagingSource(
    private val searchRepository: SearchStores,
    pageConfig: PageConfig
) : AiRateLimitAction<Any?, Any?> {

    /**
     * Must be set by execute before the pager asks for a page, or reading it throws.
     */
    lateinit var searchZinMusicParam: FilteredSearchParams
    /**
     * Null until a page succeeds. After that it holds the facets of the latest successful page,
     * and errors leave it unchanged.
     */
    var facets: SearchFacets? = null

    val pager = PagingController(pageConfig) { pageKey ->
        searchPage(pageKey)
    }

    private suspend fun searchPage(pageKey: PageKey): Either<ErrorWrapper, PagingResult<ZinMusic>> {
        // Read on every page request, so pages fetched after a new execute use the newer
        // parameters.
        val param = searchZinMusicParam
        val playlistRepository = searchRepository.musicStore.value as FlowStore<SearchQueryParameters, SearchMusicResponse>
        // When filters are null, each filter list is sent as null rather than as an empty list.
        val response = playlistRepository.fetch(
            SearchQueryParameters(
                param.query,
                param.filters?.sort?.selectedOption?.let { FilterKeys.sortOrderToString(it) },
                param.filters?.categories?.selectedOptions?.map { it.name },
                param.filters?.rhythms?.selectedOptions?.map { it.facet.name },
                param.filters?.specialities?.selectedOptions?.map { it.name },
                param.filters?.bpm?.selectedOptions?.map { FilterKeys.qualityToString(it) },
                pageKey.page,
                pageKey.pageSize
            )
        )

        // An error result is returned as is. A success becomes the total count and that page's
        // results.
        return when (response) {
            is Left -> response
            is Success -> {
                facets = response.value.facets

                Success(
                    PagingResult(
                        TotalResults(response.value.total),
                        response.value.results
                    )
                )
            }
        }
    }

    /**
     * The same pager is returned on every call; only the parameters it reads are replaced.
     */
    override suspend fun execute(action: Any?): Any? {
        searchZinMusicParam = action as FilteredSearchParams
        return pager.pagingData
    }
}
