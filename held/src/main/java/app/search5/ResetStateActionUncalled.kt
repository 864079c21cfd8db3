/*
 * Transforms the view model's state with UnitSuspendHandler(2) and then emits Unit to the
 * collector.
 */
package app.search5

import kotlinx.coroutines.flow.FlowCollector

internal class ResetStateAction(
    private val viewModel: MusicSearchStore,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.transformState(UnitSuspendHandler(2))
        collector.emit(Unit)
    }
}
