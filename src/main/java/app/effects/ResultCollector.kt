package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Uses v instead of r, with FlowSource given 2; ItemCollector differs only in 29 and 3.
 */
suspend fun CoroutineScope.ResultCollector(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
                Mj.v_2.v(
                        IndexedSuspendCall(store.actions, 28),
                        FlowSource(2, viewModel, null)
                )
        )
