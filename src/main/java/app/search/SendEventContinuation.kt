package app.search

import app.filters.FiltersEvent

/**
 * Dispatches [FiltersEvent.Reset] to the filters state manager and then emits [Unit]
 * to [collector].
 */
internal suspend fun SearchViewModel.sendEventContinuation(
  collector: Mj.k_2<Unit>,
) {
  // Unit is emitted only after dispatch returns, so the collector resumes afterwards.
  filtersStateManager.dispatch(FiltersEvent.Reset)
  collector.a(Unit)
}
