/*
 * Handles a ResultsRefresh action by passing the filters already held in the view model's current
 * SearchFiltersState back to updateFilters, then emitting one Unit to the collector.
 */
package app.filters

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class SourceCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the compiled flow lambdas build, with their unused completion. */
    constructor(source: Action, completion: Continuation<*>?, viewModel: FiltersViewModel) : this(source, viewModel)


    override suspend fun invoke(p1: FlowCollector<Any?>) {
        val c = source as ResultsRefresh
        // state.value must be a SearchFiltersState, or the cast throws.
        viewModel.updateFilters(
            (viewModel.state.value as SearchFiltersState).filters
        )
        p1.emit(Unit)
    }
}
