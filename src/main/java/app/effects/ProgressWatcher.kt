package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Same wrapping as LoadingObserver, but with 27 and ProgressWatcherHandler.
 */
suspend fun CoroutineScope.ProgressWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(Mj.v_2.r(IndexedSuspendCall(store.actions, 27), ProgressWatcherHandler(viewModel, null)))
