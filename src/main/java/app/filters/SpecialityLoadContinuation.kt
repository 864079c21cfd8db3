/*
 * Reacts to store actions picked by ActionSelectorFlow with selector 6, mapping each to the flow
 * DetailsFlowLambda builds; flatMapLatest cancels the previous inner flow whenever a newer action
 * arrives.
 */
package app.filters

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class SpecialityLoadContinuation(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ActionSelectorFlow(store.actions, 6)
            .flatMapLatest(
                DetailsFlowLambda(viewModel, null) as suspend (Action) -> Flow<Unit>
            )
            .collect()
    }
}
