/*
 * Saves a search query to history, stamped with the current wall-clock time in milliseconds.
 * Because the class is itself a suspend function type, it can be passed wherever such a lambda is
 * expected.
 */
package app.search2

import search.history.SearchHistoryEntry
import app.coroutine3.SearchHistoryStore

class SearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryStore,
): suspend (String) -> Unit {
    override suspend fun invoke(query: String) = saveSearchQuery(query)

    suspend fun saveSearchQuery(query: String) {
        // persist yields a callable, and the trailing call runs it.
        searchHistoryRepository.searchHistoryDao.persist(SearchHistoryEntry(query, System.currentTimeMillis()))()
    }
}
