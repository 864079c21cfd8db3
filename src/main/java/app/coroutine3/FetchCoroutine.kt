/*
 * Fetches rhythms from the API service; StoreProvider id 2 uses it as a fetcher.
 */
package app.coroutine3

    suspend fun SearchRepository.fetchCoroutine():Any? {
        return composeApiService.getRhythms()
    }
