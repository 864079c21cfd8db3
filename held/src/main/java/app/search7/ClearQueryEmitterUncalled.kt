/*
 * Clears the query through the CLEAR_QUERY reducer, tells the suggestions manager the query is now
 * empty, then emits one Unit.
 */
package app.search7

import app.flow2.PopularSearchesEvent
import app.search3.SearchViewModel
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.clearQueryEmitter(action: Action, viewModel: SearchViewModel) {
        val query = action as AudioSession
        viewModel.updateState { StateReducer.CLEAR_QUERY(it) }
        viewModel.suggestionsStateManager.handleEvent(
            PopularSearchesEvent.QueryChanged("")
        )
        emit(Unit)
    }
