/*
 * Works as a suspend flow-builder block: each call hands RewindStateReducer to the view model,
 * loads its current loadRequest, then emits a single Unit.
 */
package app.rewind

import kotlinx.coroutines.flow.FlowCollector

internal class RewindStoryCollector(
    private val viewModel: RewindViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(
        emitter: FlowCollector<Unit>,
    ) {
        viewModel.handle(RewindStateReducer)
        viewModel.load(viewModel.loadRequest)
        emitter.emit(Unit)
    }
}
