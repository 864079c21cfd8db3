package addmusic

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A new LoadPlaylist cancels any playlist load still running, via flatMapLatest.
 */
internal suspend fun StateStore.LoadPlaylistEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.LoadPlaylist>()
    .flatMapLatest {
      viewModel.getPlaylistSongs(viewModel.playlistAction.playlistId)
    }.collect()
}
