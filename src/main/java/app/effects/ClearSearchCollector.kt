/*
 * Flow body that runs the view model's delayed refresh and then emits a single Unit.
 */
package app.effects

import kotlinx.coroutines.flow.FlowCollector

class ClearSearchCollector(
    private val viewModel: AddVideoViewModel,
) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Unit>) {
        viewModel.refreshAfterDelay()
        c.emit(Unit)
    }
}
