/*
 * Replaces the rhythm group's options with one RhythmOption per rhythm in the given RhythmsState,
 * keeping the group's selections and expansion as they were.
 */
package app.filters

import app.coroutine2.RhythmsState

class EventHandler(
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke(state: RhythmsState) {
        viewModel.setState {
            copy(
                filters = filters.copy(
                    rhythms = filters.rhythms.copy(options = state.rhythms.map { RhythmOption(it) })
                )
            )
        }
    }
}
