package app.effects

import app.galvinix.FlowAdapter
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest

/**
 * Restarts the search for every matching action of the store, cancelling the previous one.
 */
class QueryObserver(
    private val store: StateStore,
    private val viewModel: AddVideoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels a search still running when the next ResetSearch arrives.
        // collect() only drives the flow and drops what it emits.
        FlowAdapter(store.actions.filterIsInstance<ResetSearch>())
            .transformLatest(SearchCoroutine(0, viewModel))
            .collect()
    }
}
