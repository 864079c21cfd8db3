/*
 * Runs store actions from IndexedSuspendCall with index 27 through ProgressWatcherHandler. Its
 * inner flows are concatenated sequentially, and collection suspends until completion.
 */
package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

suspend fun CoroutineScope.ProgressWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        IndexedSuspendCall(store.actions, 27).flatMapConcat(ProgressWatcherHandler(viewModel, null)).collect()
