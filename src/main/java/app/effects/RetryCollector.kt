package app.effects

import app.flow.timing.FlowCaching
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope

/**
 * Reads store.actions through PlaylistsDao and FlowCaching.cacheShared instead of
 * IndexedSuspendCall; FlowSource gets 1.
 */
suspend fun CoroutineScope.RetryCollector(store: StateStore, viewModel: AddVideoViewModel) =
        Mj.v_2.h(
            Mj.v_2.v(
                        FlowCaching.cacheShared(PlaylistsDao(store.actions, 0)),
                        FlowSource(1, viewModel, null)
                )
        )
