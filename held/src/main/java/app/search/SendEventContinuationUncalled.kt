package app.search

import app.filters.FiltersEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Dispatches [FiltersEvent.Reset] to the filters state manager and then emits [Unit]
 * to [collector].
 */
internal suspend fun SearchViewModel.sendEventContinuation(
  collector: FlowCollector<Unit>,
) {
  // Unit is emitted only after dispatch returns, so the collector resumes afterwards.
  filtersStateManager.dispatch(FiltersEvent.Reset)
  collector.a(Unit)
}
