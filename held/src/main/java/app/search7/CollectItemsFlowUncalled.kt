/*
 * Runs SearchEventFlowLambdaB for each selector-6 action of the store, concatenating the resulting
 * flows in order.
 */
package app.search7

import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.collectItemsFlow(store: StateStore, viewModel: SearchViewModel) {
    // collect() suspends until the action flow completes.
    DerivedFlow(store.actions, 6).flatMapConcat(SearchEventFlowLambdaB(null, viewModel)).collect()
}
