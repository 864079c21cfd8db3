/*
 * Handles a SortReset action by running a SheetNoOpLambda built with 2 through the view model's
 * runSuspend, then emits one Unit to the collector.
 */
package app.filters

import app.sync.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class SortResetContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the compiled flow lambdas build, with their unused completion. */
    constructor(source: Action, completion: Continuation<*>?, viewModel: FiltersViewModel) : this(source, viewModel)

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // The cast only checks the action type; its value is not used.
        val c = source as SortReset
        viewModel.runSuspend(
            SheetNoOpLambda(2, null)
        )

        p1.emit(Unit)
    }
}
