/*
 * Each LoadSuggestionsAndObserveSong action starts collecting viewModel.observeSong and cancels
 * the previous observation, so at most one runs at a time.
 */
package addmusic

import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.ObserveSongEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.LoadSuggestionsAndObserveSong>()
    .flatMapLatest {
      viewModel.observeSong()
    }.collect()
}
