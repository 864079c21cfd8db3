package app.search2

import app.appcomponent.AuthDependencyHolder
import app.coroutine3.SearchHistoryStore

class SearchHistoryUseCase(
    private val searchHistoryRepository: SearchHistoryStore,
): AuthDependencyHolder<String, Unit>() {
    /**
     * Every call inserts the query as given; it is not checked or trimmed here.
     */
    override suspend fun invoke(query: String) = saveSearchQuery(query)

    suspend fun saveSearchQuery(query: String) {
        searchHistoryRepository.searchHistoryDao.insert(query)
    }
}
