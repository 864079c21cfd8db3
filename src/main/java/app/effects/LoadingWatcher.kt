package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Same wrapping as LoadingObserver, but with 25 and LoadingWatcherHandler.
 */
suspend fun CoroutineScope.LoadingWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
                Mj.v_2.r(IndexedSuspendCall(store.actions, 25), LoadingWatcherHandler(viewModel, null)))
