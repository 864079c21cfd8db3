/*
 * Loads the AI rate limit from the API service; StoreProvider id 3 uses it as a fetcher.
 */
package app.coroutine3

    suspend fun SearchRepository.loadCoroutine():Any? {
        return composeApiService.getAiRateLimit()
    }
