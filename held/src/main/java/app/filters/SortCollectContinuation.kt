package app.filters

import app.factory.SoundEffectsActionHandler
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SortCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Unit>) {
        // The cast throws ClassCastException unless the source is SetUpDefaultFilters.
        val c = source as SetUpDefaultFilters
        val filters = c.filters

        // Both get the same filters, so current starts equal to default.
        viewModel.defaultFilters = filters
        viewModel.currentFilters = filters

        viewModel.updateState(
            SoundEffectsActionHandler(c, 13)
        )

        p1.emit(Unit)
    }
}
