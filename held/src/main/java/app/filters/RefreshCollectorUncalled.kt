/*
 * Converts every store action with asLoadedPlaylists and passes each result to onPlaylistsLoaded.
 * Suspends in collect while the actions flow keeps emitting.
 */
package app.filters

import app.sync.StateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private suspend fun CoroutineScope.RefreshCollector(store: StateStore, viewModel: FiltersViewModel) {
    store.actions
        .map { it.asLoadedPlaylists() }
        .onEach(viewModel::onPlaylistsLoaded)
        .collect()
}
