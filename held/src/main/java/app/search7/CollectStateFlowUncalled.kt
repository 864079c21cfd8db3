/*
 * Runs SearchEventFlowLambda for each selector-5 action of the store and concatenates the
 * resulting flows.
 */
package app.search7

import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.collectStateFlow(store: StateStore, viewModel: SearchViewModel) {
    // An exception in any inner flow ends this collection and propagates to the caller.
    DerivedFlow(store.actions, 5).flatMapConcat(SearchEventFlowLambda(null, viewModel)).collect()
}
