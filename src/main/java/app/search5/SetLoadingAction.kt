/*
 * Sets the store's expanded flag to true, then emits Unit to the collector once that update has
 * run.
 */
package app.search5

import kotlinx.coroutines.flow.FlowCollector

internal class SetLoadingAction(
    private val viewModel: MusicSearchStore
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.updateExpanded(true)
        collector.emit(Unit)
    }
}
