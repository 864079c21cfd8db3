/*
 * Exposes the stored search history as a flow passed through timeoutFlow. The action argument is
 * ignored.
 */
package app.search2

import app.coroutine3.SearchHistoryStore
import app.flow.timing.timeoutFlow
import kotlinx.coroutines.flow.Flow
import app.store.AiRateLimitAction

class SearchHistorySource(
    private val searchHistoryRepository: SearchHistoryStore
) : AiRateLimitAction<Any?, Flow<Any?>> {

    override suspend fun execute(action: Any?): Flow<Any?> {
        val dao = searchHistoryRepository.searchHistoryDao
        return dao.getSearchHistory().timeoutFlow()
    }
}
