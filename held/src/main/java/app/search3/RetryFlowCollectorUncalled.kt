/*
 * Routes AiRecommendedSongsClicked actions to ErrorStateCollector, which clears retryCount;
 * flatMapLatest cancels an unfinished handler when a newer click arrives, and collect runs until
 * the stream ends.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class RetryFlowCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.AiRecommendedSongsClicked>()
			.flatMapLatest { action -> flow<Unit> { ErrorStateCollector(action, store)(this) } }
			.collect()
}
