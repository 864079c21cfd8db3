/*
 * Feeds store actions from IndexedSuspendCall with index 28 into FlowSource built with 2. Any
 * newer emission cancels the unfinished transform.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

suspend fun CoroutineScope.ResultCollector(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 28).transformLatest(FlowSource(2, viewModel, null)).collect()
