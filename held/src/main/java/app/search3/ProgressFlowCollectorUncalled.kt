/*
 * Picks IfYouLikeOpenArtistPage actions from the owner's stream, wraps them in a FlowAdapter and
 * maps each through a MultiStepSuspendLambda bound to the store.
 */
package app.search3

import app.galvinix.FlowAdapter
import app.flow2.MultiStepSuspendLambda
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

class ProgressFlowCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	suspend operator fun invoke() {
		val filtered = owner.actions
			.filterIsInstance<AiContextAction.IfYouLikeOpenArtistPage>()
		// mapLatest cancels the lambda still running for an older action once a newer one arrives,
		// and collect drains the results.
		FlowAdapter(filtered, 1)
			.mapLatest(MultiStepSuspendLambda(null, store, 9))
			.collect()
	}
}
