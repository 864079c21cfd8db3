/*
 * Resets view-model state, shows loading and emits a request, then emits one Unit to the
 * collector.
 */
package app.galvinix

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SearchStartCollector(private val action: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        viewModel.updateState(StateUpdater.RESET)
        viewModel.loading.setVisible(true)
        // Emitted before the collector's Unit, so the request goes out first.
        viewModel.galviNixRequests.emit(Unit)
        collector.emit(Unit)
    }
}
