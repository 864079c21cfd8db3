package app.search5

import addmusic.TextStateReducer
import app.flow.core.CallbackFlow
import app.flow.core.EmptyFlow
import kotlinx.coroutines.flow.FlowCollector
import app.galvinix.SwitchingFlow
import app.flow2.QueryChanged
import app.sync.Action
import kotlinx.coroutines.flow.emitAll

// Maps an incoming action to the flow whose values are emitted; the mode selects the action kind.
internal class PageEffectHandler(
    private val mode: Int,
    private val viewModel: MusicSearchStore
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * Every mode other than 0, 1 and 2 takes the suggestion branch. Each payload cast throws if
     * the action does not match its mode.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, payload: Any?) {
        when (mode) {
            0 -> {
                // Emit the results for an empty query.
                val action = payload as Action
                val flow = viewModel.debounceSearch("", true)
                collector.emitAll(flow)
            }
            1 -> {
                // Choose the follow-up flow from the current state.
                val state = viewModel.state.value
                // Checks run in order, so hidden results win over an expanded section, and that
                // over a collapsed view. The last branch's updates run at once, not when its flow
                // is collected.
                val flow = when {
                    !state.showSearchResults -> SwitchingFlow(AwaitReadyAction(viewModel))
                    state.isAnySectionExpanded -> SwitchingFlow(SetLoadingAction(viewModel))
                    !viewModel.isExpanded -> SwitchingFlow(ResetStateAction(viewModel))
                    else -> {
                        // Clear the query, notify suggestions, then search the empty query.
                        viewModel.updateState(StateReducer.FAILED)
                        viewModel.suggestionsState.dispatch(QueryChanged(""))
                        viewModel.debounceSearch("", true)
                    }
                }
                collector.emitAll(flow)
            }
            2 -> {
                // Search the trimmed query, or emit nothing when it is blank.
                val action = payload as SpecialVariant
                // The query comes from state, not from the action payload.
                val query = viewModel.state.value.query.trim().toString()
                val flow = if (query.isBlank()) {
                    EmptyFlow
                } else {
                    val debounced = viewModel.debounceSearch(query, false)
                    CallbackFlow(debounced, SearchQueryDispatcher(viewModel, query, null), 4)
                }
                collector.emitAll(flow)
            }
            else -> {
                // Apply the clicked suggestion's query, then collect its search results.
                val action = payload as SuggestionClicked
                val query = action.query
                // State takes the clicked query before its search starts.
                viewModel.updateState(TextStateReducer(query, 3))
                val flow = viewModel.debounceSearch(query, false)
                val onClear = SearchClearDispatcher(viewModel, query, null)
                // Results pass through ClearingCollector, with SearchClearDispatcher bound to the
                // same query.
                flow.collect(ClearingCollector(collector, onClear, 1))
            }
        }
    }
}
