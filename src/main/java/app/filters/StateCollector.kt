package app.filters

import app.sync.BaseStore

class StateCollector(
    private val store: BaseStore<*, *, *>,
    private val viewModel: FiltersViewModel
) {
    suspend operator fun invoke() {
        // The rhythms group mirrors the rhythms view model: its shortened list and its selections.
        viewModel.rhythmsStateManager.state.collect { rhythms ->
            viewModel.setState {
                copy(
                    filters = filters.copy(rhythms =
                    filters.rhythms.copy(
                        options = rhythms.shortenedRhythms,
                        selectedOptions = rhythms.selectedOptions
                    ))
                )
            }
        }
    }
}
