/*
 * Feeds the store's selector-14 actions through the view model's LoadingStateCollector, one inner
 * flow at a time.
 */
package app.search

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import app.search3.LoadingStateCollector

/**
 * Collects the actions of [channelListStore] (selector 14), transformed by a [LoadingStateCollector].
 */
internal suspend fun SearchViewModel.collectActionsContinuation(
  channelListStore: StateStore,
) {
  val actionFlow: SectionCollector = SectionCollector(channelListStore.actions, 14)
  val loadingStateCollector: LoadingStateCollector = LoadingStateCollector(this, null)
  // flatMapConcat finishes each inner flow before taking the next action, and collect() suspends
  // until the store's action flow ends.
  actionFlow.flatMapConcat(loadingStateCollector).collect()
}
