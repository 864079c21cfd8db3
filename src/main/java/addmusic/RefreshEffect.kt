/*
 * Each LoadMore action triggers viewModel.onReachedEnd; if another LoadMore arrives first,
 * flatMapLatest cancels the unfinished one.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.RefreshEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.LoadMore>()
    .flatMapLatest {
      viewModel.onReachedEnd()
    }.collect()
}
