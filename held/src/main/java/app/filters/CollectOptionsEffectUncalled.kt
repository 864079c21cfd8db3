package app.filters

import kotlinx.coroutines.flow.FlowCollector

// Updates the state for the clicked section, then signals completion downstream.
suspend fun collectOptionsEffect(action: SectionClicked, viewModel: FiltersViewModel, collector: FlowCollector<Unit>) {
    with(viewModel) {
        updateState { state -> state.copy(currentOption = action.section) }
        // Emitted only after updateState has been called for this section.
        collector.emit(Unit)
    }
}
