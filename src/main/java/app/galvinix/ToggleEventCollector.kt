package app.galvinix

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that accepts only [SearchEvent.TOGGLE] events and does nothing with them.
 */
internal object ToggleEventCollector : FlowCollector<SearchEvent> {
    override suspend fun emit(value: SearchEvent) {
        // The when is used as a value, so it must be exhaustive; a new SearchEvent constant stops
        // compilation here.
        return when (value) {
            SearchEvent.TOGGLE -> Unit
        }
    }
}
