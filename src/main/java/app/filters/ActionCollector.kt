/*
 * Applies an action that must be SpecialityLoaded: its items become the speciality options, and
 * Unit is then emitted to the given collector.
 */
package app.filters

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector(
    private val source: Action,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // This cast throws ClassCastException for any other action, so callers must only pass
        // SpecialityLoaded.
        val action = source as SearchFiltersAction.SpecialityLoaded
        viewModel.setState {
            copy(
                filters = filters.copy(specialities =
                filters.specialities.copy(
                    options = action.items
                ))
            )
        }
        collector.emit(Unit)
    }
}
