package app.search2

import app.coroutine3.SearchStores
import app.either.Either
import app.either.Left
import app.either.Success
import app.paging.PageConfig
import app.paging.PageKey
import app.paging.PagingController
import app.paging.PagingResult
import app.playlist5.PlaylistCache
import app.store.AiRateLimitAction
import app.util.AppUtils
import com.meldetor.appcompose.api.model.SearchFacets
import com.meldetor.appcompose.api.model.SearchQueryParameters
import com.meldetor.shared.api.model.ZinMusic

internal class SearchPagingSource(
    private val searchRepository: SearchStores,
    pageConfig: PageConfig
) : AiRateLimitAction {

    /**
     * execute must set this before the pager loads a page, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchZinMusicParam: SearchParam
    /**
     * Holds facets from the latest successful page and keeps the previous value when a page fails.
     */
    var facets: SearchFacets? = null

    val pager = PagingController(pageConfig) { pageKey ->
        searchPage(pageKey)
    }

    private suspend fun searchPage(pageKey: PageKey): Either<PagingResult<ZinMusic>> {
        val param = searchZinMusicParam
        // Throws ClassCastException if musicStore holds anything but a PlaylistCache.
        val playlistRepository = searchRepository.musicStore.value as PlaylistCache
        val response = playlistRepository.store(
            SearchQueryParameters(
                param.query,
                param.filters?.sort?.selectedOption?.let { AppUtils.sortOrderToString(it) },
                param.filters?.categories?.selectedOptions?.map { it.name },
                param.filters?.rhythms?.selectedOptions?.map { it.facet.name },
                param.filters?.specialities?.selectedOptions?.map { it.name },
                param.filters?.bpm?.selectedOptions?.map { AppUtils.qualityToString(it) },
                pageKey.page,
                pageKey.pageSize
            )
        )

        // A Left is returned unchanged, leaving facets untouched.
        return when (response) {
            is Left -> response
            is Success -> {
                facets = response.value.facets

                Success(
                    PagingResult(
                        total = response.value.total,
                        data = response.value.results
                    )
                )
            }
        }
    }

    override suspend fun execute(action: Any?): Any? {
        // Replaces the query for later page loads.
        searchZinMusicParam = action as SearchParam
        return pager.pagingData
    }
}
