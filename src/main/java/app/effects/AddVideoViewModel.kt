package app.effects

import addmusic.NavEvent
import addmusic.NavEventBack
import app.analytics2.AnalyticsTracker
import app.either.Left
import app.either.Success
import app.errors.ErrorManager
import app.flow2.SearchViewModelFactory
import app.music.list.AddVideosUseCase
import app.search2.VideoActionParam
import app.search7.ContentType
import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import search.NotifySelectedVideosUpdated
import search.PerformSearch
import search.SearchViewModel as VideoSearchTabStateManager
import ui.error.UiError
import kotlin.time.Duration.Companion.milliseconds

/**
 * Store of the add-videos screen: the query typed, the search results shown by the video search
 * tab, the videos picked so far and the save of the picked videos into playlist [playlistId]
 * (appended, or put in place of [videoId] for REPLACE).
 */
class AddVideoViewModel(
    val playlistId: Long,
    val action: PlaylistAction,
    val videoId: String?,
    val videoSearchTabStateManager: VideoSearchTabStateManager,
    searchSuggestionsStateManagerFactory: SearchViewModelFactory,
    val updatePlaylistUseCase: AddVideosUseCase,
    val analytics: AnalyticsTracker,
    val errorManager: ErrorManager,
) : BaseStore<AddVideoState, Action, NavEvent>(
    AddVideoState(false, false, null, "", false, emptyList(), action)
) {

    /** True while a search started from this screen has not delivered its first results. */
    var loading = false

    val suggestionsStateManager = searchSuggestionsStateManagerFactory.createViewModel(ContentType.VIDEO).also {
        addCloseable(it)
    }

    init {
        // The video search tab reports every change of the picked videos.
        store.scope.launch {
            videoSearchTabStateManager.events.collect { event ->
                if (event is NotifySelectedVideosUpdated) reduce { copy(addedVideos = event.videos) }
            }
        }
        observeProgress { isLoading -> updateState { it.copy(isLoadingVisible = isLoading) } }
        handleErrors(errorManager) { error -> updateState { it.copy(error = error) } }
        // The screen's events: the typed query goes to the state and to the suggestions, focus to the
        // suggestions (ConditionalEmitEffect), a picked suggestion or the keyboard's search runs the
        // search (SearchCoroutine's SuggestionClicked branch; a newer one cancels the one running).
        store.scope.launch {
            actions.filterIsInstance<QueryChanged>().collect { event ->
                reduce { copy(query = event.query) }
                suggestionsStateManager.dispatch(app.flow2.QueryChanged(event.query))
            }
        }
        store.scope.launch {
            actions.filterIsInstance<SearchFieldFocusChanged>().collect { flow<Unit> { ConditionalEmitEffect(it, this@AddVideoViewModel) }.collect() }
        }
        store.scope.launch {
            actions.filterIsInstance<SuggestionClicked>()
                .flatMapLatest { event -> flow<Unit> { SearchCoroutine(3, this@AddVideoViewModel)(this, event) } }
                .collect()
        }
        store.scope.launch { actions.filterIsInstance<AddPickedVideos>().collect { submit() } }
    }

    /**
     * Runs [query] on the video search tab and emits once per results update, after 100 ms without
     * a newer one. With [clear] the results are hidden until the search is shown again.
     */
    fun searchDebounced(query: String, clear: Boolean): Flow<Unit> = flow {
        loading = true
        if (clear) reduce { copy(showSearchResults = false) } else reduce { copy(showSearchResults = true) }
        videoSearchTabStateManager.events.emit(PerformSearch(query))
        emitAll(
            videoSearchTabStateManager.state
                .drop(1)
                .debounce(100.milliseconds)
                .map { loading = false }
        )
    }

    /** Keeps [query] as the text of the search field once its search has run. */
    fun refreshAfterSearch(query: String) {
        reduce { copy(query = query, showSearchResults = true) }
    }

    /** Gives the keyboard and the field time to settle before the results are shown again. */
    suspend fun refreshAfterDelay() {
        delay(300)
        reduce { copy(showSearchResults = true) }
    }

    /** Saves the picked videos into the playlist; on success the screen closes. */
    suspend fun submit() {
        reduce { copy(isUpdateLoadingVisible = true) }
        val result = mapProgress {
            updatePlaylistUseCase.addVideos(VideoActionParam(playlistId, state.value.addedVideos, action, videoId))
        }
        reduce { copy(isUpdateLoadingVisible = false) }
        when (result) {
            is Success<*> -> sendEffect { NavEventBack }
            is Left<*> -> errorManager.forwardSuspend(UiError(result.value, 3000L))
        }
    }
}

/** The add-videos screen's Add: the picked videos go into the playlist. */
data object AddPickedVideos : Action
