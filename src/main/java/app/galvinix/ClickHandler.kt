package app.galvinix

import app.sync.Action
import app.filters.ViewModelChanged as ClearFilters
import kotlinx.coroutines.flow.FlowCollector

class ClickHandler(private val holder: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws unless holder is a CallbackDialog, so no filters are cleared for other
        // actions.
        val value = holder as GalviNixEvent.ClearFiltersClicked
        viewModel.searchFiltersStateManager.dispatch(ClearFilters)
        collector.emit(Unit)
    }
}
