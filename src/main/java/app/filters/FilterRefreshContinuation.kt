/*
 * Reacts to store actions passed by ActionFilterFlow with argument 29, mapping each to the flow
 * RepeatFlowLambda builds. flatMapLatest cancels the previous inner flow on each newer action, and
 * collect suspends until the actions end.
 */
package app.filters

import app.common.ActionFilterFlow
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class FilterRefreshContinuation(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ActionFilterFlow(store.actions, 29)
            .flatMapLatest(
                RepeatFlowLambda(viewModel, null) as suspend (Action) -> Flow<Unit>
            )
            .collect()
    }
}
