/*
 * Runs SearchCoroutine for each selector-10 action and cancels the run for an older action when a
 * newer one arrives.
 */
package app.search7

import app.galvinix.SearchCoroutine
import app.search3.SearchViewModel
import app.streams.DerivedFlow
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

/**
 * Returns only when the action flow ends.
 */
suspend fun CoroutineScope.observeWithArgsFlow(store: StateStore, viewModel: SearchViewModel) {
    // Like observeAndEmitFlow, calls transformLatest; SearchCoroutine receives 2 and the view model.
    DerivedFlow(store.actions, 10).transformLatest(SearchCoroutine(2, viewModel, null)).collect()
}
