/*
 * Handles an AiRecommendedSongsClicked action by setting retryCount to null in the store's state,
 * then emits Unit to the collector.
 */
package app.search3

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateCollector(
	private val source: Action,
	private val store: SearchViewModel
) {

	suspend operator fun invoke(collector: FlowCollector<Unit>) {
		source as AiContextAction.AiRecommendedSongsClicked
		store.transformState { state -> state.copy(retryCount = null) }
		collector.emit(Unit)
	}
}
