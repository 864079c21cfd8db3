/*
 * When the search field gains focus, passes the current query to the suggestions manager, then
 * hides search results through RESET_FLAGS; emits Unit in either case.
 */
package app.search7

import app.flow2.PopularSearchesEvent
import app.search3.SearchViewModel
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.conditionalEffectEmitter(action: Action, viewModel: SearchViewModel) {
        val focus = action as SearchFieldFocusChanged
        if (focus.isFocused) {
            // Read before RESET_FLAGS runs, though that reducer changes only showSearchResults.
            val state = viewModel.state.value
            viewModel.suggestionsStateManager.handleEvent(
                PopularSearchesEvent.InputFocused(state.query)
            )
            viewModel.updateState { StateReducer.RESET_FLAGS(it) }
        }
        emit(Unit)
    }
