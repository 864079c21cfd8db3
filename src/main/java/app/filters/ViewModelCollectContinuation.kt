/*
 * Handles a ViewModelChanged action by computing cleared selections with
 * FiltersViewModel.clearSelections on this view model, applying the result through updateFilters,
 * then emitting one Unit to the collector.
 */
package app.filters

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class ViewModelCollectContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the compiled flow lambdas build, with their unused completion. */
    constructor(source: Action, completion: Continuation<*>?, viewModel: FiltersViewModel) : this(source, viewModel)


    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Casting fails for any other action type.
        val c = source as ViewModelChanged
        viewModel.updateFilters(
            FiltersViewModel.clearSelections(viewModel)
        )

        p1.emit(Unit)
    }
}
