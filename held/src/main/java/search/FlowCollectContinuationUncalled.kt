/*
 * Collects the store's events, filtered through FilteredEvents with the argument 23, and passes
 * each one to a StoreEventHandler bound to the view model; collect suspends until the flow
 * completes or the coroutine is cancelled.
 */
package search

import app.flows.FilteredEvents
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CollectStoreEvents(
    private val store: StateStore,
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FilteredEvents(store.events, 23)
            .onEach(StoreEventHandler(viewModel))
            .collect()
    }
}
