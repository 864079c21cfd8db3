/*
 * Runs viewModel.reload for every Reload action and cancels any reload still in progress when a
 * new Reload arrives.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.ReloadEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.Reload>()
    .flatMapLatest {
      viewModel.reload()
    }
    .collect()
}
