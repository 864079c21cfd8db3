/*
 * Collects the store's actions, keeps only PlaylistAction values and passes each to
 * onPlaylistAction. mapLatest cancels an unfinished call when a newer action arrives.
 */
package app.filters

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

private suspend fun CoroutineScope.FlowLoadCollector(store: StateStore, viewModel: FiltersViewModel) {
    store.actions
        .filterIsInstance<PlaylistAction>()
        .mapLatest(viewModel::onPlaylistAction)
        .collect()
}
