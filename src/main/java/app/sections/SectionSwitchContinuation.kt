/*
 * Runs one search: it reveals sections in one-section mode, sends the query to both section
 * managers, then signals the downstream collector.
 */
package app.sections

import app.galvinix.PerformSearch as DeviceSearchEvent
import app.sections.subscription.SubscriptionSearchEvent
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SectionSwitchContinuation(private val item: Action, private val viewModel: SearchViewModel) {

    suspend fun run(collector: FlowCollector<Unit>) {
        // Actions other than PerformSearch fail this cast.
        val current = item as PerformSearch

        if (viewModel.state.value.resultsType == SearchSectionsMode.ONE_SECTION) {
            viewModel.updateSectionVisibility(true)
        }

        viewModel.zinMusicSectionManager.dispatch(
            SubscriptionSearchEvent(current.query)
        )

        viewModel.galviNixSectionManager.dispatch(
            DeviceSearchEvent(current.query)
        )
        // Emits only after both dispatches have been made.
        collector.emit(Unit)
    }
}
