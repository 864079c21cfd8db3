/*
 * Clears the view model's rhythms and starts a load through a CallbackDispatcher tied to the
 * source fragment, then emits one Unit to the collector.
 */
package app.coroutine2

import app.dispatch3.CallbackDispatcher
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class RhythmsCollector(
    private val source: Action,
    private val viewModel: RhythmsViewModel
) {
    suspend fun collect(collector: FlowCollector<Unit>) {
        // Throws ClassCastException unless source is a PlaylistDetailsFragment.
        val fragment = source as PlaylistDetailsFragment
        viewModel.rhythms = emptyList()

        viewModel.load(CallbackDispatcher(3, fragment, viewModel))

        collector.emit(Unit)
    }
}
