/*
 * Listens to the owner's action stream for AiCustomizeApplied actions and runs
 * AiCustomizeAnalyticsCollector for each inside a one-off flow.
 */
package app.search3

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class PrimaryFlowCollector(
	private val owner: BaseStore<*, *, *>,
	private val store: SearchViewModel
) {

	/**
	 * flatMapLatest cancels a handler still running when a newer action arrives; collect suspends
	 * until the actions flow ends.
	 */
	suspend operator fun invoke() =
		owner.actions
			.filterIsInstance<AiContextAction.AiCustomizeApplied>()
			.flatMapLatest { action -> flow<Unit> { AiCustomizeAnalyticsCollector(action, store)(this) } }
			.collect()
}
