/*
 * Runs PaginationStateCollector for each selector-16 action of the store, concatenating the
 * resulting flows.
 */
package app.search

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Collects the actions of [channelListStore] (selector 16), transformed by a [PaginationStateCollector].
 */
internal suspend fun SearchViewModel.collectItemsContinuation(
  channelListStore: StateStore,
) {
  val actionFlow: SectionCollector = SectionCollector(channelListStore.actions, 16)
  val paginationFlowCollector: PaginationStateCollector = PaginationStateCollector(this, null)
  // Because flatMapConcat is sequential, a slow pagination flow delays every later action rather
  // than being cancelled by it.
  actionFlow.flatMapConcat(paginationFlowCollector).collect()
}
