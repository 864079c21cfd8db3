package app.filters

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class ResultsLoadContinuation(
    private val store: StateStore,
    private val viewModel: FiltersViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Because of flatMapLatest, each newer matching action cancels the inner flow started for
        // the previous one.
        ActionSelectorFlow(store.actions, 8)
            .flatMapLatest(
                SearchFlowLambda(viewModel, null)
            )
            .collect()
    }
}
