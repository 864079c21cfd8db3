/*
 * Maps each Retry action to viewModel.retryLoad; flatMapLatest drops an earlier retry that has not
 * finished once another arrives.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun  BaseStore<*, *, *>.RetryEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.Retry>()
    .flatMapLatest {
      viewModel.retryLoad()
    }
    .collect()
}
