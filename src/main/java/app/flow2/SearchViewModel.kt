/*
 * Drives the search screen's suggestion list from user actions and stored search history. Seven
 * coroutines on the store scope each filter the action stream for one action type and pass it to a
 * matching handler. Each handler either changes the query and loading flag in state, or emits a
 * SuggestionClicked into events. Suggestions start as hints only, and every history emission
 * rebuilds them as an optional header, then history rows, then hints. The events flow buffers one
 * event, and a new event pushes out an unread older one.
 */
package app.flow2

import app.analytics2.AnalyticsTracker
import app.errors.ErrorManager as ErrorEventHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.search7.ContentType
import app.sync.BaseStore
import app.sync.SearchAction
import app.search2.SaveSearchHistoryAction
import usecase.SearchHintsFetcher
import app.search2.SearchHistorySource
import app.search2.SearchHistoryUseCase

/**
 * Store for the search screen: search history, search hints and the user's search actions.
 */
class SearchViewModel(
    val searchScope: ContentType,
    val getSearchHistoryUseCase: SearchHistorySource,
    val searchHintsUseCase: SearchHintsFetcher,
    val insertSearchHistoryEntry: SearchHistoryUseCase,
    val deleteSearchHistoryEntry: SaveSearchHistoryAction,
    val analytics: AnalyticsTracker,
    errorManager: ErrorEventHandler
) : BaseStore<SearchSuggestionsState, SearchAction, Nothing>(SearchSuggestionsState(emptyList(), false, null)) {

    /** One-shot events for the search screen; only the latest one is kept. */
    val events = MutableSharedFlow<SearchAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Search history, read lazily once something collects it. */
    val searchHistory = flow {
        // emitAll forwards every list the history source emits; stateIn starts the source only on
        // first collection, never stops it, and holds null until then.
        emitAll(getSearchHistoryUseCase(Unit))
    }.stateIn(scope, SharingStarted.Lazily, null)

    init {
        // One collector per kind of user action.
        store.scope.launch {
            store.actions.filterIsInstance<HintClicked>().collect { onHintClicked(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<InputFocused>().collect { onInputFocused(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<QueryChanged>().collect { onQueryChanged(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<RemoveSearchHistoryItem>().collect { onRemoveSearchHistoryItem(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<SearchHistoryItemClicked>().collect { onSearchHistoryItemClicked(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<SearchLoaded>().collect { onSearchLoaded(it) }
        }
        store.scope.launch {
            store.actions.filterIsInstance<SeeAllClicked>().collect { onSeeAllClicked(it) }
        }
        // Hints only at first; the history collector below replaces this list each time
        // searchHistory emits, including its initial null.
        updateState { state ->
            state.copy(suggestions = searchHintsUseCase(searchScope))
        }
        // The saved searches, newest first under their header, come before the hints.
        store.scope.launch {
            searchHistory.collect { entries ->
                val history = (entries as List<*>?).orEmpty().map { SearchHistoryItem((it as search.history.SearchHistoryEntry).phrase) }
                // For entries with phrases a and b, items is the header followed by rows a and b;
                // an empty history gets no header at all.
                val items = if (history.isEmpty()) history else listOf(SearchHistoryHeader.INSTANCE) + history
                // Hints are fetched again for searchScope on every history emission and always
                // follow the history rows.
                updateState { state -> state.copy(suggestions = items + searchHintsUseCase(searchScope)) }
            }
        }
        // The block given to handleErrors clears isLoadingVisible and leaves the suggestions as
        // they are.
        handleErrors(errorManager) {
            updateState { state -> state.copy(isLoadingVisible = false) }
        }
    }

    private suspend fun onHintClicked(action: HintClicked) {
        // The hint's label becomes the query, with no tab chosen.
        events.emit(SuggestionClicked(action.hint.label, null))
    }

    /**
     * Focusing and typing both only copy the query into state; neither fetches hints nor changes
     * isLoadingVisible.
     */
    private fun onInputFocused(action: InputFocused) {
        updateState { state -> state.copy(query = action.query) }
    }

    private fun onQueryChanged(action: QueryChanged) {
        updateState { state -> state.copy(query = action.query) }
    }

    private suspend fun onRemoveSearchHistoryItem(action: RemoveSearchHistoryItem) {
        // Only the phrase is passed on; this handler does not touch state itself.
        deleteSearchHistoryEntry(action.searchHistoryItem.phrase)
    }

    private suspend fun onSearchHistoryItemClicked(action: SearchHistoryItemClicked) {
        events.emit(SuggestionClicked(action.searchHistoryItem.phrase, null))
    }

    private fun onSearchLoaded(action: SearchLoaded) {
        // Ends loading and sets the query to the one the results were loaded for.
        updateState { state -> state.copy(query = action.query, isLoadingVisible = false) }
    }

    private suspend fun onSeeAllClicked(action: SeeAllClicked) {
        // This call finishes before the event is emitted, so if it throws, no SuggestionClicked is
        // sent.
        insertSearchHistoryEntry(action.query)
        events.emit(SuggestionClicked(action.query, null))
    }
}
