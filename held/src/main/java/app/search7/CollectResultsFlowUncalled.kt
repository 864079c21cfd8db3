/*
 * Runs SearchEventFlowLambdaC for each selector-7 action and collects the flows it builds one at a
 * time.
 */
package app.search7

import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.collectResultsFlow(store: StateStore, viewModel: SearchViewModel) {
    // Values are discarded, and collection ends when the store's actions end.
    DerivedFlow(store.actions, 7).flatMapConcat(SearchEventFlowLambdaC(null, viewModel)).collect()
}
