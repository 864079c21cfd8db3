package search

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/** Marks the search as started and forwards the submitted query. */
class SearchQuerySubmission(
    private val action: Action,
    private val vm: SearchViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Throws ClassCastException for any other action type.
        val query = (action as SearchQueryChanged).query
        // Set before the query is emitted.
        vm.initialLoad = true
        vm.searchQueryFlow.emit(query)
        collector.emit(Unit)
    }
}
