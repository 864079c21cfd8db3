/*
 * Runs PageStateCollector for each selector-12 action of the store and collects the resulting
 * flows one after another.
 */
package app.search

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.Flow

/**
 * Collects the actions of [channelListStore] (selector 12), transformed by a [PageStateCollector].
 */
internal suspend fun SearchViewModel.collectStateContinuation(
  channelListStore: StateStore,
) {
  val actionFlow: SectionCollector = SectionCollector(channelListStore.actions, 12)
  val pageStateCollector: PageStateCollector = PageStateCollector(this, null)
  // The cast lets PageStateCollector be passed as flatMapConcat's transform, which is typed
  // suspend (Any?) -> Flow<Any?>.
  actionFlow.flatMapConcat(pageStateCollector as suspend (Any?) -> Flow<Any?>).collect()
}
