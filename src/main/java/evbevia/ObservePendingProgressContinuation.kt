/*
 * Turns each name-change action from the given store into a state update. flatMapLatest cancels an
 * update that is still running when a newer name arrives, so the latest name wins.
 */
package evbevia

import app.sync.BaseStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun NameValdeDexViewModel.collectPlaylistNameChanges(stateHolder: BaseStore<*, *, *>) {
    stateHolder.actions
        .filterIsInstance<PlaylistNameChanged>()
        .flatMapLatest { event -> submitPlaylistName(event) }
        .collect()
}
