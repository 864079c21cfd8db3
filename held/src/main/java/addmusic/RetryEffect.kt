package addmusic

import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun  StateStore.RetryEffect(viewModel: AddMusicViewModel) {
  // A new Retry cancels the previous retryLoad flow if still collecting.
  actions.filterIsInstance<AddMusicWishAction.Retry>()
    .flatMapLatest {
      viewModel.retryLoad()
    }
    .collect()
}
