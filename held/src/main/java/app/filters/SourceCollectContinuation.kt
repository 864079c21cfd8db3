package app.filters

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SourceCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>) {
        val c = source as ResultsRefresh
        // Re-applies the filters already in state; throws ClassCastException unless state is
        // SearchFiltersState.
        viewModel.updateFilters(
            (viewModel.state.value as SearchFiltersState).filters
        )
        p1.emit(Unit)
    }
}
