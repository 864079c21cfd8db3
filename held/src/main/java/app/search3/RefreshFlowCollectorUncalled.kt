/*
 * Routes IfYouLikeFollowErrorHandled actions from the owner's stream to the flow built by
 * RefreshStateContinuation, so a newer action cancels the previous one's unfinished work.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

class RefreshFlowCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.IfYouLikeFollowErrorHandled>()
			.flatMapLatest { RefreshStateContinuation(it, store) }
			.collect()
}
