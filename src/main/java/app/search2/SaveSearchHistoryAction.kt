/*
 * Stores a search phrase as a history entry stamped with the current time. doWork casts its input
 * to String and passes it to saveSearchHistory.
 */
package app.search2

import app.coroutine3.SearchHistoryStore
import search.history.SearchHistoryEntry

class SaveSearchHistoryAction(
    private val searchHistoryRepository: SearchHistoryStore
) : WorkAction() {

    override suspend fun doWork(action: Any?): Any {
        return saveSearchHistory(action as String)
    }

    suspend fun saveSearchHistory(phrase: String) {
        // The trailing () invokes whatever persist returns, so the write runs here rather than
        // being left for later.
        searchHistoryRepository.searchHistoryDao.persist(
            SearchHistoryEntry(
                phrase = phrase,
                date = System.currentTimeMillis()
            )
        )()
    }
}
