package app.filters

import app.coroutine2.SectionToggle
import kotlinx.coroutines.flow.FlowCollector

// Toggles the rhythms section, then signals completion downstream.
suspend fun collectSectionEffect(viewModel: FiltersViewModel, collector: FlowCollector<Unit>) {
    with(viewModel) {
        rhythmsStateManager.dispatch(SectionToggle)
        // Emitted only after SectionToggle is dispatched to rhythmsStateManager.
        collector.emit(Unit)
    }
}
