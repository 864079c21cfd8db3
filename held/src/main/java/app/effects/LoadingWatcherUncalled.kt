/*
 * Reads store actions via IndexedSuspendCall with index 25. LoadingWatcherHandler flows run
 * strictly one after another, and collect suspends until the chain completes.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.LoadingWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 25).flatMapConcat(LoadingWatcherHandler(viewModel, null)).collect()
