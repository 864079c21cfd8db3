/*
 * Handles a BpmSelected action by passing it, with the number 9, into a PlaylistStateReducer
 * applied through the store's updateState, then emits Unit.
 */
package app.search3

import addmusic.PlaylistStateReducer
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
	private val source: Action,
	private val store: SearchViewModel
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		source as AiContextAction.BpmSelected
		store.updateState(PlaylistStateReducer(source, 9))
		collector.emit(Unit)
	}
}
