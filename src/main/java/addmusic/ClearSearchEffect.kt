/*
 * Runs viewModel.clearSearch for each ClearSearch action; flatMapLatest cancels an unfinished run
 * when a newer ClearSearch arrives.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.ClearSearchEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.ClearSearch>()
    .flatMapLatest {
      viewModel.clearSearch()
    }.collect()
}
