/*
 * Flow body for one action: sets the state to CallbackDispatcher(5, action, viewModel) applied to
 * it, cast to RhythmsState, then emits one Unit.
 */
package app.coroutine2

import app.dispatch3.CallbackDispatcher
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedRhythmsCollector(
    private val action: Action, private val viewModel: RhythmsViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.setState { CallbackDispatcher(5, action, viewModel)(this) as RhythmsState }
        collector.emit(Unit)
    }
}
