/*
 * Turns search-hint query parameters into a getSearchHints call on the store's API service.
 */
package app.coroutine3

import com.meldetor.appcompose.api.model.SearchHintsQueryParameters

/**
 * Fetches search hints from the API.
 */
class FetchHintsContinuation(
    val store: SearchStores,
) {
    /**
     * The query and maxResults are passed as given, and a null type is sent as null instead of a
     * rawValue.
     */
    suspend operator fun invoke(params: SearchHintsQueryParameters): Any =
        store.composeApiService.getSearchHints(
            query = params.query,
            maxResults = params.maxResults,
            type = params.type?.rawValue,
        )
}
