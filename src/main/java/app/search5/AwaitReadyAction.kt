/*
 * Reloads the store's suggestions, then emits Unit, so the collector hears of it only after
 * reloadSuggestions returns.
 */
package app.search5

import kotlinx.coroutines.flow.FlowCollector

internal class AwaitReadyAction(
    private val viewModel: MusicSearchStore
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.reloadSuggestions()
        collector.emit(Unit)
    }
}
