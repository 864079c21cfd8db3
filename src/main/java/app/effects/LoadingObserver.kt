package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Passes 24 to IndexedSuspendCall; sibling watchers in this package pass 25 through 29.
 */
suspend fun CoroutineScope.LoadingObserver(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
                Mj.v_2.r(
                        IndexedSuspendCall(store.actions, 24),
                        LoadingObserverHandler(viewModel, null)
                ))
