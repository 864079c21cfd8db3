package app.filters

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ViewModelCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>) {
        val c = source as ViewModelChanged
        // The cast requires ViewModelChanged; filters become clearSelections() output before Unit
        // is emitted.
        viewModel.updateFilters(
            viewModel.clearSelections()
        )

        p1.emit(Unit)
    }
}
