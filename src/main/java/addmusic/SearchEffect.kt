/*
 * Turns each Search action into its trimmed query and runs viewModel.search on it, cancelling the
 * previous search when a newer query arrives.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal suspend fun BaseStore<*, *, *>.SearchEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.Search>()
    .map { it.trimmedQuery }
    .flatMapLatest {
      viewModel.search(it)
    }.collect()
}
