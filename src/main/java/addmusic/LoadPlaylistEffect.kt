/*
 * For each LoadPlaylist action, collects viewModel.getPlaylistSongs for the playlist id in
 * playlistAction; a newer action cancels the previous load.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.LoadPlaylistEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.LoadPlaylist>()
    .flatMapLatest {
      viewModel.getPlaylistSongs(viewModel.playlistAction.playlistId)
    }.collect()
}
