/*
 * Passes store actions through IndexedSuspendCall with index 29 into FlowSource built with 3.
 * Under transformLatest, each new emission cancels the transform still running.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

suspend fun CoroutineScope.ItemCollector(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 29).transformLatest(FlowSource(3, viewModel, null)).collect()
