/*
 * LoadSuggestions actions pass through cacheShared, and each one starts
 * viewModel.onLoadSuggestions; flatMapLatest cancels a running load when the next action arrives.
 */
package addmusic

import app.flow.timing.cacheShared
import app.sync.BaseStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun BaseStore<*, *, *>.LoadSuggestionsEffect(viewModel: AddMusicViewModel) {
  actions.filterIsInstance<AddMusicWishAction.LoadSuggestions>().cacheShared()
    .flatMapLatest {
      viewModel.onLoadSuggestions()
    }
    .collect()
}
