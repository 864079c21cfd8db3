/*
 * Applies a QueryChanged action: stores the new text, resets the error, loading and section flags,
 * and shows results and the ALL scope only for non-empty text. It then forwards the text to the
 * suggestions manager and emits Unit.
 */
package app.search7

import app.flow2.PopularSearchesEvent
import app.search3.SearchViewModel
import app.sync.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.emitQueryChanged(action: Action, viewModel: SearchViewModel) {
        val query = action as QueryChanged
        viewModel.updateState { oldState ->
            oldState.copy(
                query = query.query,
                error = null,
                showSearchResults = query.query.isNotEmpty(),
                isLoadingVisible = false,
                isAnySectionExpanded = false,
                searchScope = if (query.query.isNotEmpty()) SearchScope.ALL else null,
                wasSearchPerformed = when {
                    query.query.isEmpty() -> false
                    oldState.query != query.query -> false
                    else -> oldState.wasSearchPerformed
                }
            )
        }
        viewModel.suggestionsStateManager.handleEvent(
            PopularSearchesEvent.QueryChanged(query.query)
        )
        emit(Unit)
    }
