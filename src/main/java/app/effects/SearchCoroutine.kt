/*
 * Builds the flow that serves one search event and emits it into the collector; when used as a
 * transformLatest block, a newer event cancels the older flow.
 */
package app.effects

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Turns a search event into the flow that serves it; [mode] selects which kind of event
 * this instance handles.
 */
class SearchCoroutine(
    private val mode: Int,
    private val viewModel: AddVideoViewModel,
) : suspend (FlowCollector<Unit>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, event: Any?) {
        when (mode) {
            // Mode 0 ignores the event and reruns an empty search that clears.
            0 -> collector.emitAll(viewModel.searchDebounced("", clear = true))

            1 -> {
                // Hidden results only trigger the delayed refresh; otherwise, when not loading,
                // the update state shows; else the query is reset.
                val results = if (!viewModel.state.value.showSearchResults) {
                    flow(ClearSearchCollector(viewModel))
                } else if (!viewModel.loading) {
                    flow(CreateStateCollector(viewModel))
                } else {
                    viewModel.updateState(StateUpdater.resetText)
                    viewModel.suggestionsStateManager.dispatch(app.flow2.QueryChanged(""))
                    viewModel.searchDebounced("", clear = true)
                }
                collector.emitAll(results)
            }

            2 -> {
                val q = viewModel.state.value.query.trim()
                // Trimming makes whitespace-only queries blank, so they emit nothing.
                val results = if (q.isBlank()) emptyFlow<Unit>()
                else viewModel.searchDebounced(q, clear = false).onCompletion { cause ->
                    if (cause == null) {
                        // A null cause means normal completion, so cancellation by a newer event
                        // skips the refresh.
                        viewModel.refreshAfterSearch(q)
                    }
                }
                collector.emitAll(results)
            }

            else -> {
                // Any other mode expects a SuggestionClicked; other events throw
                // ClassCastException.
                val queryText = (event as SuggestionClicked).query
                viewModel.reduce { copy(query = queryText) }
                // Here the refresh runs after each emitted item, not once at completion as in mode
                // 2.
                collector.emitAll(
                    viewModel.searchDebounced(queryText, clear = false).onEach { viewModel.refreshAfterSearch(queryText) }
                )
            }
        }
    }
}
