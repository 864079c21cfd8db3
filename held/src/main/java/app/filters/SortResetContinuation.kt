package app.filters

import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

class SortResetContinuation(
    private val source: Action,
    private val viewModel: FiltersViewModel
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Unit>) {
        // The cast requires a SortReset source; Unit is emitted only after runSuspend returns.
        val c = source as SortReset
        viewModel.runSuspend(
            SheetNoOpLambda(2, null)
        )

        p1.emit(Unit)
    }
}
