package app.search5

import allmusic.AllMusicQueryChanged
import app.errors.ErrorManager
import app.flow2.InputFocused
import app.flow2.QueryChanged
import app.flow2.SearchLoaded
import app.flow2.SearchViewModelFactory
import app.search7.ContentType
import app.sections.ClearEvent
import app.sections.CollapseAllSections
import app.sections.PerformSearch
import app.sections.ResetEvent
import app.sections.SectionsViewModelFactory
import app.sync.Action
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Store of the music search screen: the query typed, the search suggestions shown while the field
 * is focused, and the music results of the sections store (Zin music and device music).
 */
class MusicSearchStore(
    musicSearchTabStateManagerFactory: SectionsViewModelFactory,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    val errorManager: ErrorManager,
) : BaseStore<AllMusicState, Action, SearchStateEvent>(
    AllMusicState(false, null, "", true, false, true, true)
) {

    /** True once the user has typed or picked a query, so back clears it before leaving. */
    var isExpanded = false

    /** True while a search started from this screen has not delivered its first results. */
    var loading = false

    /** The search of the last picked suggestion; a newer pick cancels it. */
    var suggestionJob: Job? = null

    val musicSearchTabStateManager = musicSearchTabStateManagerFactory.createSectionState(SearchScreenPurpose.SEARCH).also {
        addCloseable(it)
    }

    val suggestionsState = searchSuggestionsStateManagerFactory.createViewModel(ContentType.MUSIC).also {
        addCloseable(it)
    }

    init {
        store.scope.launch {
            actions.filterIsInstance<SearchFieldFocusChanged>().collect { action ->
                if (action.isFocused) {
                    suggestionsState.dispatch(InputFocused(state.value.query))
                    updateState(StateReducer.LOADING)
                }
            }
        }
        store.scope.launch {
            actions.filterIsInstance<AllMusicQueryChanged>().collect { action ->
                isExpanded = true
                updateState { it.copy(query = action.query) }
                suggestionsState.dispatch(QueryChanged(action.query))
            }
        }
        store.scope.launch {
            // Results for the empty query are shown when the screen opens.
            debounceSearch("", false).collect()
        }
        // While a section is expanded the query field is locked; closing the section frees it.
        store.observeChild(ResetEvent::class, musicSearchTabStateManager) {
            updateState { it.copy(isAnySectionExpanded = true, isQueryEnabled = false) }
        }
        store.observeChild(ClearEvent::class, musicSearchTabStateManager) {
            updateState { it.copy(isAnySectionExpanded = false, isQueryEnabled = true) }
        }
        observeProgress { isLoading -> updateState { it.copy(isLoadingVisible = isLoading) } }
        handleErrors(errorManager) { error -> updateState { it.copy(error = error) } }
    }

    /**
     * A suggestion, a search history entry or the typed query was picked: the field takes the
     * query and its results replace the suggestions.
     */
    fun onSuggestionPicked(query: String) {
        isExpanded = true
        updateState { it.copy(query = query) }
        suggestionJob?.cancel()
        suggestionJob = store.scope.launch {
            debounceSearch(query, false).collect { suggestionsState.dispatch(SearchLoaded(query)) }
        }
    }

    /**
     * Runs [query] on the sections store and emits once per results update, after 100 ms without
     * a newer one. With [clear] the results are hidden until the search is shown again.
     */
    fun debounceSearch(query: String, clear: Boolean): Flow<Unit> = flow {
        loading = true
        updateState { it.copy(showSearchResults = !clear) }
        updateExpanded(false)
        musicSearchTabStateManager.dispatch(PerformSearch(query))
        emitAll(
            musicSearchTabStateManager.state
                .drop(1)
                .debounce(100.milliseconds)
                .map { loading = false }
        )
    }

    /** Gives the keyboard and the field time to settle before the results are shown again. */
    suspend fun reloadSuggestions() {
        delay(300)
        updateState { it.copy(showSearchResults = true) }
    }

    /** Collapses an expanded result section (with [preserveAnimation] the collapse is animated). */
    fun updateExpanded(preserveAnimation: Boolean) {
        if (state.value.isAnySectionExpanded) {
            musicSearchTabStateManager.dispatch(CollapseAllSections(preserveAnimation))
            updateState { it.copy(isAnySectionExpanded = false) }
        }
    }

    /**
     * Back: the suggestions give way to the results, an expanded section collapses, a typed query
     * is cleared, and only then is the screen left.
     */
    suspend fun onBackPressed() {
        val state = state.value
        when {
            !state.showSearchResults -> reloadSuggestions()
            state.isAnySectionExpanded -> updateExpanded(true)
            !isExpanded -> sendEffect { SearchClosed }
            else -> {
                isExpanded = false
                updateState(StateReducer.FAILED)
                suggestionsState.dispatch(QueryChanged(""))
                suggestionJob?.cancel()
                suggestionJob = store.scope.launch { debounceSearch("", true).collect() }
            }
        }
    }

    /** The screen came into view or left it: the device music section is refreshed on return. */
    suspend fun onVisibilityChanged(visible: Boolean) {
        musicSearchTabStateManager.updateSectionVisibility(visible)
    }
}
