package addmusic

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun StateStore.ClearSearchEffect(viewModel: AddMusicViewModel) {
  // A repeated ClearSearch cancels the running clearSearch flow and starts a fresh one.
  actions.filterIsInstance<AddMusicWishAction.ClearSearch>()
    .flatMapLatest {
      viewModel.clearSearch()
    }.collect()
}
