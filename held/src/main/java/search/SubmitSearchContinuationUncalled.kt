/*
 * Handles a PerformSearch action by reporting the chosen sort, categories, levels, rhythm values
 * and durations to analytics with the VIDEO source, then publishing the filters on appliedFilters.
 */
package search

import app.navigation.destination.AnalyticsSource
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

/** Tracks the applied filters and passes them on to the search. */
class ApplyFiltersFlow(
    private val action: Action,
    private val viewModel: SearchViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        // The cast throws ClassCastException for any other action type, so this must only be
        // paired with PerformSearch.
        val performSearch = action as PerformSearch
        val filters = performSearch.filters
        viewModel.analytics.track(
            filters.sort.selectedOption,
            filters.categories.selected,
            filters.levels.selected,
            filters.rhythms.selected.map { it.value },
            filters.durations.selected,
            AnalyticsSource.VIDEO
        )
        // Tracking always runs before the filters are emitted.
        viewModel.appliedFilters.emit(performSearch.filters)
        collector.emit(Unit)
    }
}
