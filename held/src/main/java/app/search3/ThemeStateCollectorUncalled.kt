/*
 * Handles a BpmSheetOnDismiss action by applying LoadingStateReducer.OFF, which sets
 * isBpmBottomSheetVisible to false, then emits Unit.
 */
package app.search3

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ThemeStateCollector(
	private val source: Action,
	private val store: SearchViewModel
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		source as AiContextAction.BpmSheetOnDismiss
		store.updateState(LoadingStateReducer.OFF)
		collector.emit(Unit)
	}
}
