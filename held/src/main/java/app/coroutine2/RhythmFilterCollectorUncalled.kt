/*
 * Flow body for one action: passes setState a ViewModelStateReducer built from the view model and
 * 1, then emits one Unit and ends.
 */
package app.coroutine2

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RhythmFilterCollector(
    private val action: Action, private val viewModel: RhythmsViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.setState(ViewModelStateReducer(viewModel, 1))
        collector.emit(Unit)
    }
}
