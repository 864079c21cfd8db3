/*
 * Narrows an untyped flow to one screen's actions: each collect collects the upstream and emits,
 * in order and cast to Action, only the values whose type matches kind.
 */
package app.common

import app.filters.SearchFiltersAction
import app.sync.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the actions that [kind] selects: 14 Initialize and 15 SuggestionClicked (add-music store),
 * 29 SettingsApplied (filters sheet).
 */
class ActionFilterFlow(
    private val actions: Flow<*>,
    private val kind: Int
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        actions.collect { value ->
            if (matches(value)) collector.emit(value as Action)
        }
    }

    /**
     * An unknown kind throws on the first value collected, not when the flow is built.
     */
    private fun matches(value: Any?): Boolean = when (kind) {
        14 -> value is addmusic.Initialize
        15 -> value is addmusic.SuggestionClicked
        29 -> value is SearchFiltersAction.SettingsApplied
        else -> throw IllegalArgumentException("Unknown action kind $kind")
    }
}
