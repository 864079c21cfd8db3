package app.search2

import app.coroutine3.SearchHistoryStore
import app.flow.timing.TimingFlows
import app.store.AiRateLimitAction

internal class SearchHistorySource(
    private val searchHistoryRepository: SearchHistoryStore
) : AiRateLimitAction {

    override suspend fun execute(action: Any?): Any? {
        val dao = searchHistoryRepository.searchHistoryDao
        // Returns the DAO's search history passed through TimingFlows.timeoutFlow.
        return TimingFlows.timeoutFlow(dao.getSearchHistory())
    }
}
