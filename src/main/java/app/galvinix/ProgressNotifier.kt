/*
 * Handles a Load event by marking the view model as loading, dispatching RefreshGalviNix and then
 * emitting Unit to the collector.
 */
package app.galvinix

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ProgressNotifier(
    private val holder: Action,
    private val viewModel: GalviNixViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Throws ClassCastException unless holder is a Load.
        val wrapper = holder as GalviNixEvent.Load
        viewModel.refreshState(isLoading = true)
        viewModel.dispatch(RefreshGalviNix)
        collector.emit(Unit)
    }
}
