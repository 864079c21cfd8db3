/*
 * Handles one BpmClicked action by applying LoadingStateReducer.ON, which makes the BPM bottom
 * sheet visible, then emits Unit.
 */
package app.search3

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
	private val source: Action,
	private val store: SearchViewModel
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		// Throws ClassCastException unless source is a BpmClicked.
		source as AiContextAction.BpmClicked
		store.updateState(LoadingStateReducer.ON)
		collector.emit(Unit)
	}
}
