package app.filters

import app.coroutine2.RhythmSelected
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val source: Action,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // The selection goes to rhythmsStateManager, not this state; the source must be a
        // RhythmSelected action.
        viewModel.rhythmsStateManager.dispatch(
            RhythmSelected(
                (source as SearchFiltersAction.RhythmSelected).rhythm,
                true
            )
        )
        collector.emit(Unit)
    }
}
