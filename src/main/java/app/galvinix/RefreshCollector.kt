/*
 * Collapses an expanded section, then emits one Unit to the given collector.
 */
package app.galvinix

import app.filters.ViewModelChanged as ErrorReporter
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val action: Action, private val viewModel: GalviNixViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // The collapse steps run only when expanded, so a collapsed view just emits with no other
        // side effects.
        if (viewModel.state.value.isExpanded) {
            viewModel.refreshState(isExpanded = false)
            viewModel.sendMessage(GalviNixSectionCollapsed)
            viewModel.searchFiltersStateManager.dispatch(ErrorReporter)
        }
        collector.emit(Unit)
    }
}
