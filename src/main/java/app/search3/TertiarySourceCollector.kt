/*
 * Routes BpmSelected actions from the owner's stream to LoadingStateCollector, each in a one-off
 * flow; flatMapLatest cancels the previous selection's handler if it is still running, and collect
 * suspends until the stream ends.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class TertiarySourceCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.BpmSelected>()
			.flatMapLatest { action -> flow<Unit> { LoadingStateCollector(action, store)(this) } }
			.collect()
}
