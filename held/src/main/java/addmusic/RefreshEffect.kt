package addmusic

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun StateStore.RefreshEffect(viewModel: AddMusicViewModel) {
  // A new LoadMore cancels the previous onReachedEnd flow still in progress.
  actions.filterIsInstance<AddMusicWishAction.LoadMore>()
    .flatMapLatest {
      viewModel.onReachedEnd()
    }.collect()
}
