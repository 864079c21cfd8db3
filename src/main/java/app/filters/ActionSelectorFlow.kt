/*
 * Filters a store's actions down to the one action type that kind selects, and casts them to
 * Action. Every collect subscribes to the upstream afresh.
 */
package app.filters

import app.sync.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the actions of the filters sheet that [kind] selects:
 * 5 ViewModelChanged, 6 SetUpDefaultFilters, 7 ResultsRefresh, 8 SortReset,
 * 9 SpecialityLoaded, 10 RhythmSelected.
 */
class ActionSelectorFlow(
    private val actions: Flow<*>,
    private val kind: Int
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        actions.collect { value ->
            if (matches(value)) collector.emit(value as Action)
        }
    }

    /**
     * An unknown kind throws only when the first value arrives, not at construction, so an empty
     * upstream never fails.
     */
    private fun matches(value: Any?): Boolean = when (kind) {
        5 -> value is ViewModelChanged
        6 -> value is SetUpDefaultFilters
        7 -> value is ResultsRefresh
        8 -> value is SortReset
        9 -> value is SearchFiltersAction.SpecialityLoaded
        10 -> value is SearchFiltersAction.RhythmSelected
        else -> throw IllegalArgumentException("Unknown action kind $kind")
    }
}
