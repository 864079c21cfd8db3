/*
 * Maps every store action to its playlists and hands each list to updateStateFromPlaylists.
 * Suspends in collect until the actions flow completes.
 */
package app.filters

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private suspend fun CoroutineScope.InitialLoadCollector(store: StateStore, viewModel: FiltersViewModel) {
    store.actions
        .map { it.playlists }
        .onEach(viewModel::updateStateFromPlaylists)
        .collect()
}
