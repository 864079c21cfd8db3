/*
 * Handles a SetUpDefaultFilters action inside a flow builder: its filters become the view model's
 * default filters, its current filters and the filters in its state, then one Unit is emitted.
 */
package app.filters

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class SortCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the compiled flow lambdas build, with their unused completion. */
    constructor(source: Action, completion: Continuation<*>?, viewModel: FiltersViewModel) : this(source, viewModel)

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Any other action type makes this cast throw.
        val c = source as SetUpDefaultFilters
        val filters = c.filters

        viewModel.defaultFilters = filters
        viewModel.currentFilters = filters

        viewModel.updateState(
            { state: SearchFiltersState -> state.copy(filters = c.filters) }
        )

        p1.emit(Unit)
    }
}
