/*
 * Runs error handling for the view model over the store's selector-13 actions, with
 * ErrorStateCollector building one flow per action.
 */
package app.search

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import app.search3.ErrorStateCollector

/**
 * Collects the actions of [channelListStore] (selector 13), transformed by an [ErrorStateCollector].
 */
internal suspend fun SearchViewModel.collectErrorsContinuation(channelListStore: StateStore) {
  val actionFlow: SectionCollector = SectionCollector(channelListStore.actions, 13)
  val errorCollector: ErrorStateCollector = ErrorStateCollector(this, null)
  // Inner flows never overlap: a new action waits until the previous action's flow completes.
  actionFlow.flatMapConcat(errorCollector).collect()
}
