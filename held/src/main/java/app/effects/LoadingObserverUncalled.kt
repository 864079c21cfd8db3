/*
 * Reads store actions via IndexedSuspendCall with index 24. Each emission's LoadingObserverHandler
 * flow completes before the next starts, and the call suspends until the end.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.LoadingObserver(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 24).flatMapConcat(LoadingObserverHandler(viewModel, null)).collect()
