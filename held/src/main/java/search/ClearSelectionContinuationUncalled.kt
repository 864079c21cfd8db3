/*
 * Dispatches ClearFilters to the view model's filter state manager, then emits a single Unit
 * downstream.
 */
package search

import app.filters.ClearFilters
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ClearFiltersFlow(
    private val action: Action,
    private val viewModel: SearchViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.filtersStateManager.dispatch(ClearFilters)
        // The Unit is emitted only after the dispatch call returns.
        collector.emit(Unit)
    }
}
