package app.galvinix

import app.filters.FiltersViewModel
import app.sync.Action
import app.filters.ViewModelChanged as ClearFilters
import kotlinx.coroutines.flow.FlowCollector

class ClickHandler(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws unless holder is a CallbackDialog, so no filters are cleared for other
        // actions.
        val value = holder as GalviNixEvent.ClearFiltersClicked
        viewModel.searchFiltersStateManager.dispatch(ClearFilters)
        // The section reloads with the cleared filters, as it does for the filters that its sheet applies.
        viewModel.dispatch(FiltersChanged(FiltersViewModel.clearSelections(viewModel.searchFiltersStateManager)))
        collector.emit(Unit)
    }
}
