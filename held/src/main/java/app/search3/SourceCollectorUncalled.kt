/*
 * Routes BpmClicked actions from the owner's stream to ActionCollector, which shows the BPM bottom
 * sheet; the dismiss path in SecondarySourceCollector hides it again.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class SourceCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.BpmClicked>()
			.flatMapLatest { action -> flow<Unit> { ActionCollector(action, store)(this) } }
			.collect()
}
