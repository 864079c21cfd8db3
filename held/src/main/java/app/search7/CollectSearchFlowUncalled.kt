/*
 * Runs SearchEventFlowLambdaD for each selector-8 action, and each inner flow finishes before the
 * next action is handled.
 */
package app.search7

import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.collectSearchFlow(store: StateStore, viewModel: SearchViewModel) {
    // Returns only after the action flow and every inner flow are done.
    DerivedFlow(store.actions, 8).flatMapConcat(SearchEventFlowLambdaD(null, viewModel)).collect()
}
