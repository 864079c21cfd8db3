/*
 * Runs EventsStateCollector for each selector-15 action of the store and drains the resulting
 * flows in sequence.
 */
package app.search

import app.sections.SectionCollector
import app.sync.StateStore
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Collects the actions of [channelListStore] (selector 15), transformed by an [EventsStateCollector].
 */
internal suspend fun SearchViewModel.collectEventsContinuation(
  channelListStore: StateStore,
) {
  val actionFlow: SectionCollector = SectionCollector(channelListStore.actions, 15)
  val eventsCollector: EventsStateCollector = EventsStateCollector(this, null)
  // collect() is given no collector, so emitted values are dropped; only the work done while
  // producing them has effect.
  actionFlow.flatMapConcat(eventsCollector).collect()
}
