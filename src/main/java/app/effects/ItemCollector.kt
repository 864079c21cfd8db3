package app.effects

import app.account.IndexedSuspendCall
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Identical to ResultCollector apart from 29 and FlowSource 3.
 */
suspend fun CoroutineScope.ItemCollector(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
                Mj.v_2.v(
                        IndexedSuspendCall(store.actions, 29),
                        FlowSource(3, viewModel, null)
                )
        )
