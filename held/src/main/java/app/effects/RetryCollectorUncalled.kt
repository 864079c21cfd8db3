/*
 * Wraps store actions in PlaylistsDao with 0 and shares them through FlowCaching.cacheShared. It
 * then applies FlowSource built with 1 via transformLatest, so stale transforms are cancelled.
 */
package app.effects

import app.flow.timing.FlowCaching
import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest

suspend fun CoroutineScope.RetryCollector(store: StateStore, viewModel: AddVideoViewModel) =
        FlowCaching.cacheShared(PlaylistsDao(store.actions, 0)).transformLatest(FlowSource(1, viewModel, null)).collect()
