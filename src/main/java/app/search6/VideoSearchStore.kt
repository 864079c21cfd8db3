package app.search6

import allvideos.AllVideosQueryChanged
import app.errors.ErrorManager
import app.flow2.InputFocused
import app.flow2.QueryChanged
import app.flow2.SearchLoaded
import app.flow2.SearchViewModelFactory
import app.search7.ContentType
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import search.PerformSearch
import search.VideoSearchTabStateManagerFactory
import kotlin.time.Duration.Companion.milliseconds

/**
 * Store of the video search screen: the query typed, the search suggestions shown while the field
 * is focused, and the video results of the video search tab.
 */
class VideoSearchStore(
    videoSearchTabStateManagerFactory: VideoSearchTabStateManagerFactory,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    val errorManager: ErrorManager,
) : BaseStore<AllVideosState, Action, VideoSearchStateEvent>(
    AllVideosState(false, null, "", true, true)
) {

    /** True once the user has typed or picked a query, so back clears it before leaving. */
    var isExpanded = false

    /** True while a search started from this screen has not delivered its first results. */
    var loading = false

    /** The search of the last picked suggestion; a newer pick cancels it. */
    var suggestionJob: Job? = null

    val videoSearchTabStateManager = videoSearchTabStateManagerFactory.create(SearchScreenPurpose.SEARCH)

    val suggestionsState = searchSuggestionsStateManagerFactory.createViewModel(ContentType.VIDEO).also {
        addCloseable(it)
    }

    init {
        store.scope.launch {
            actions.filterIsInstance<VideoSearchFocusChanged>().collect { action ->
                if (action.isFocused) {
                    suggestionsState.dispatch(InputFocused(state.value.query))
                    updateState { it.copy(showSearchResults = false) }
                }
            }
        }
        store.scope.launch {
            actions.filterIsInstance<AllVideosQueryChanged>().collect { action ->
                isExpanded = true
                updateState { it.copy(query = action.query) }
                suggestionsState.dispatch(QueryChanged(action.query))
            }
        }
        store.scope.launch {
            // Results for the empty query are shown when the screen opens.
            debounceSearch("", false).collect()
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
     * Runs [query] on the video search tab and emits once per results update, after 100 ms without
     * a newer one. With [clear] the results are hidden until the search is shown again.
     */
    fun debounceSearch(query: String, clear: Boolean): Flow<Unit> = flow {
        loading = true
        updateState { it.copy(showSearchResults = !clear) }
        videoSearchTabStateManager.events.emit(PerformSearch(query))
        emitAll(
            videoSearchTabStateManager.state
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

    /**
     * Back: the suggestions give way to the results, a typed query is cleared, and only then is
     * the screen left.
     */
    suspend fun onBackPressed() {
        when {
            !state.value.showSearchResults -> reloadSuggestions()
            !isExpanded -> sendEffect { VideoSearchDismiss }
            else -> {
                isExpanded = false
                updateState { it.copy(query = "") }
                suggestionsState.dispatch(QueryChanged(""))
                debounceSearch("", true).first()
            }
        }
    }
}
