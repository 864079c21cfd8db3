/*
 * Passes the store's actions through IndexedSuspendCall with index 26. ErrorWatcherHandler's inner
 * flows are concatenated in order, and the call suspends until all of them finish.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.ErrorWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 26).flatMapConcat(ErrorWatcherHandler(viewModel, null)).collect()
