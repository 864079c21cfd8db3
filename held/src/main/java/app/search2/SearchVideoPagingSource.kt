package app.search2

import app.coroutine3.SearchStores
import app.either.Either
import app.paging.PageConfig
import app.paging.PageKey
import app.paging.PagingController
import app.paging.PagingResult
import app.store.AiRateLimitAction
import app.util.qualityToString
import app.util.sortOrderToString
import com.meldetor.appcompose.api.model.SearchFacets
import com.meldetor.appcompose.api.model.SearchQueryParameters
import app.error.ErrorWrapper
import app.either.Success

class SearchVideoPagingSource(
    private val searchRepository: SearchStores,
    pageConfig: PageConfig,
) : AiRateLimitAction {

    /**
     * Set only by invoke, and collectState reads it. A page load before the first invoke throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchVideoParam: FilteredSearchParams
    var facets: SearchFacets? = null
    val pager = PagingController(pageConfig, ::collectState)

    private suspend fun collectState(pageKey: PageKey): Either<ErrorWrapper, PagingResult?> {
        val store = searchRepository.videoStore.value

        // With no filters, every filter field is sent as null.
        val searchVideoParams = SearchQueryParameters(
            query = searchVideoParam.query,
            order = searchVideoParam.filters?.sort?.selectedOption?.let { sortOrderToString(it) },
            category = searchVideoParam.filters?.categories?.selectedOptions?.map { it.name },
            rhythm = searchVideoParam.filters?.rhythms?.selectedOptions?.map { it.facet.name },
            speciality = searchVideoParam.filters?.specialities?.selectedOptions?.map { it.name },
            qualities = searchVideoParam.filters?.bpm?.selectedOptions?.map { qualityToString(it) },
            pageNumber = pageKey.page,
            pageSize = pageKey.pageSize
        )
        val result = store.store(searchVideoParams)
        // keep the facets of the latest successful search
        if (result is Either.Success) {
            // A failed search leaves the previous facets in place.
            facets = result.get().facets
        }
        return when (result) {
            is Either.Success -> Either.Success(PagingResult(result.get().total, result.get().results))
            is Either.Error -> result
        }
    }

    /**
     * The same pager is reused on every call. New params replace the old ones for every later page
     * load.
     */
    override suspend operator fun invoke(params: FilteredSearchParams) =
        pager.apply { searchVideoParam = params }.pagingData
}
