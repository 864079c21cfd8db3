package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Same wrapping as LoadingObserver, but with 26 and ErrorWatcherHandler.
 */
suspend fun CoroutineScope.ErrorWatcher(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
                Mj.v_2.r(
                        IndexedSuspendCall(store.actions, 26),
                        ErrorWatcherHandler(viewModel, null)
                ))
