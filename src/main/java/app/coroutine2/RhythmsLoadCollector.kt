package app.coroutine2

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

// Flow body for one action: keeps the current selection, updates the state, then emits Unit.
internal class RhythmsLoadCollector(
    private val action: Action, private val viewModel: RhythmsViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // Read before setState so previousSelection keeps the selection as it stood before this
        // action's update.
        viewModel.previousSelection = viewModel.state.value.selectedOptions
        viewModel.setState(RhythmStateReducer.setSkipConfirm)
        collector.emit(Unit)
    }
}
