/*
 * Handles Refresh by passing INACTIVE to updateState, which sets galviNixRequested to false, then
 * marking loading active, signalling refreshEvent and emitting Unit.
 */
package app.galvinix

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class StateRefresher(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val value = holder as GalviNixEvent.Refresh
        viewModel.updateState(StateUpdater.INACTIVE)
        viewModel.loading.setActive(true)
        viewModel.refreshEvent.emit(Unit)
        collector.emit(Unit)
    }
}
