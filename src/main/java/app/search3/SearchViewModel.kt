/*
 * Runs one store in one of two modes picked by the constructor: a customize screen holding a bpm
 * and rhythm choice, or a search screen with music and video tabs and suggestions. Each
 * constructor sets its own initial state type, fills the five shared Any? fields with its own
 * collaborators, and launches collectors on the store scope that turn actions into state updates,
 * child dispatches or effects. Methods and companion helpers cast the state and fields back to one
 * mode's types, so each works only on an instance built by that mode's constructor.
 */
package app.search3

import app.analytics2.AnalyticsTracker
import addmusic.PlaylistStateReducer
import app.extensions.toKeyValue
import app.tracking.TrackerType
import com.meldetor.appcompose.api.model.Facet
import com.meldetor.appcompose.api.model.NameAndId
import java.io.Closeable
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.error.UiError
import app.sections.SearchViewModel as MusicSearchTabStateManager
import app.sections.SectionsViewModelFactory as MusicSearchTabStateManagerFactory
import app.sections.ResetEvent as MusicTabOpenEvent
import app.sections.ClearEvent as MusicTabRetryEvent
import app.sections.CollapseAllSections as ResetMusicResults
import app.sections.PerformSearch as SearchMusic
import app.main.NavigationState as ZipAppNavigation
import app.errors.ErrorManager
import rhythms.ConfirmRhythmSelection
import app.coroutine2.RhythmSelected
import app.coroutine2.RhythmsViewModel
import app.coroutine2.SetRhythms
import app.ui.compose.SearchScreenPurpose as ScreenSource
import app.search7.SearchScope
import app.search7.NewSearchState as SearchState
import app.search7.SearchTab
import app.search7.TabSelected
import app.search7.SearchFieldFocusChanged
import app.search7.StateReducer
import app.flow2.InputFocused
import app.flow2.SearchLoaded
import app.sync.BaseStore
import app.flow2.QueryChanged
import app.search7.ContentType
import com.qualarel.zumba.view.navigation.NavigationTab
import app.flow2.SearchViewModel as SearchSuggestionsStateManager
import app.flow2.SearchViewModelFactory as SearchSuggestionsStateManagerFactory
import app.filters.Bpm
import app.filters.RhythmOption
import usecases.GetAllRhythmsUseCase
import search.PerformSearch as SearchVideos
import search.SearchViewModel as VideoSearchTabStateManager
import search.VideoSearchTabStateManagerFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * The Any type parameters let both state types share one store; the private update helpers and the
 * getters cast back to the concrete types.
 */
class SearchViewModel : BaseStore<Any, Any, Any> {

    // Each constructor stores its own collaborators in these shared fields
    val selectedRhythmOrScope: Any?
    val rhythmsOrNavigation: Any?
    val useCaseOrMusicTab: Any?
    val analyticsOrSuggestions: Any?
    val errorManagerOrVideoTab: Any?

    // Search mode: the three tab managers under their own types
    val musicStateManager: MusicSearchTabStateManager get() = useCaseOrMusicTab as MusicSearchTabStateManager
    /**
     * Like the music getter, these casts succeed only on an instance from the search constructor;
     * in customize mode the fields hold the error manager and the analytics tracker, and the cast
     * throws.
     */
    val videoStateManager: VideoSearchTabStateManager get() = errorManagerOrVideoTab as VideoSearchTabStateManager
    val suggestionsStateManager: SearchSuggestionsStateManager get() = analyticsOrSuggestions as SearchSuggestionsStateManager

    /**
     * Customize mode: the initial state holds the given bpm and rhythm, and the rhythms picker is
     * handed to the store in the closeable array.
     */
    constructor(
        bpm: Bpm?,
        selectedRhythm: RhythmOption?,
        rhythmsStateManager: RhythmsViewModel,
        getAllRhythmsUseCase: GetAllRhythmsUseCase,
        analytics: AnalyticsTracker,
        errorManager: ErrorManager
    ) : super(
        CustomizeAiRecommendedSongsState(false, null, bpm, selectedRhythm, false),
        arrayOf<Closeable>(rhythmsStateManager),
    ) {
        // This value stays fixed for the instance's lifetime, so setRhythms reselects this rhythm
        // after every load, not the latest pick.
        selectedRhythmOrScope = selectedRhythm
        rhythmsOrNavigation = rhythmsStateManager
        useCaseOrMusicTab = getAllRhythmsUseCase
        analyticsOrSuggestions = analytics
        errorManagerOrVideoTab = errorManager
        val store = this.store
        // All collectors are launched before the LoadRhythms dispatch at the end of this
        // constructor.
        store.scope.launch {
            // The rhythm list is loaded on LoadRhythms and handed to the rhythms picker.
            actions.filterIsInstance<LoadRhythms>().collect {
                try {
                    setRhythms(this@SearchViewModel, mapProgress { getAllRhythmsUseCase() })
                } catch (e: Exception) {
                    // Failures go to the same error manager that handleErrors watches below, so
                    // they end up in the state's error; the collector stays active, so another
                    // LoadRhythms retries the load.
                    errorManager.forwardSuspend(UiError(e, 3000L))
                }
            }
        }
        val coroutineScope = store.scope
        // Example: the picker's first option goes A, A, null; map and distinctUntilChanged give A,
        // null, and drop(1) removes the value present when collection starts, so only null is
        // written to selectedRhythm.
        coroutineScope.launch {
            // The rhythm picked in the rhythms picker becomes this screen's rhythm.
            rhythmsStateManager.state.map { it.selectedOptions.firstOrNull() }.distinctUntilChanged().drop(1)
                .collect { rhythm -> updateRhythmState { it.copy(selectedRhythm = rhythm) } }
        }
        coroutineScope.launch {
            actions.filterIsInstance<AiContextAction>().collect { action ->
                when (action) {
                    AiContextAction.BpmClicked -> updateRhythmState(LoadingStateReducer.ON)
                    AiContextAction.BpmSheetOnDismiss -> updateRhythmState(LoadingStateReducer.OFF)
                    // Selecting the current bpm again clears it.
                    is AiContextAction.BpmSelected -> updateState(PlaylistStateReducer(action, 9))
                    AiContextAction.AiCustomizeApplied -> {
                        // The state is read once, so the analytics event and the navigation effect
                        // carry the same choices; a null bpm or rhythm reaches NavigateToLoader as
                        // null.
                        val state = state.value as CustomizeAiRecommendedSongsState
                        // The choices being applied go to analytics before the loader opens.
                        analytics.trackEvent(
                            null,
                            "ai_customize_applied",
                            state.selectedBpm?.name.toKeyValue("bpm"),
                            state.selectedRhythm?.facet?.name.toKeyValue("rhythm"),
                            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel),
                        )
                        sendEffect { NavigateToLoader(state.selectedBpm, state.selectedRhythm) }
                    }
                    else -> Unit
                }
            }
        }
        // Progress and errors are mirrored into the customize state's isLoadingVisible and error
        // fields.
        observeProgress { isLoading -> updateRhythmState { it.copy(isLoadingVisible = isLoading) } }
        handleErrors(errorManager) { error -> updateRhythmState { it.copy(error = error) } }
        // Starts the first rhythm load; any later LoadRhythms action reloads the list through the
        // same collector.
        dispatch(LoadRhythms)
    }

    /**
     * Search mode: the state starts with an empty query and the tab chosen by scope, and the music
     * tab, video tab and suggestions managers are each registered with addCloseable.
     */
    constructor(
        searchScope: SearchScope,
        musicSearchTabStateManagerFactory: MusicSearchTabStateManagerFactory,
        videoSearchTabStateManagerFactory: VideoSearchTabStateManagerFactory,
        searchSuggestionsStateManagerFactory: SearchSuggestionsStateManagerFactory,
        zipAppNavigation: ZipAppNavigation,
        errorManager: ErrorManager
    ) : super(
        SearchState(
            false,
            null,
            "",
            false,
            false,
            when (searchScope) {
                // GLOBAL has no tab of its own, so global search opens on MUSIC.
                SearchScope.GLOBAL, SearchScope.MUSIC -> SearchTab.MUSIC
                SearchScope.VIDEO -> SearchTab.VIDEO
            },
            false,
            searchScope
        ),
        emptyArray(),
    ) {
        selectedRhythmOrScope = searchScope
        rhythmsOrNavigation = zipAppNavigation
        // Both tab managers are built for the same SEARCH source.
        val source = ScreenSource.SEARCH
        val musicTab = musicSearchTabStateManagerFactory.createSectionState(source)
        addCloseable(musicTab)
        useCaseOrMusicTab = musicTab
        // The suggestions know music and video hints; global search takes the music ones.
        val suggestions = searchSuggestionsStateManagerFactory.createViewModel(
            if (searchScope == SearchScope.VIDEO) ContentType.VIDEO else ContentType.MUSIC
        )
        addCloseable(suggestions)
        analyticsOrSuggestions = suggestions
        val videoTab = videoSearchTabStateManagerFactory.create(source)
        addCloseable(videoTab)
        errorManagerOrVideoTab = videoTab
        val store = this.store
        store.scope.launch {
            actions.filterIsInstance<app.search7.QueryChanged>().collect { action ->
                val query = action.query
                // Example: after a search for "salsa", "salsa" arriving again keeps the flag,
                // "sals" clears it, and an empty query clears it whatever the old query was.
                updateSearchState { old ->
                    old.copy(
                        query = query,
                        error = null,
                        // Stays true only when the same non-empty query arrives again.
                        wasSearchPerformed = query.isNotEmpty() && old.query == query && old.wasSearchPerformed
                    )
                }
                // The suggestions manager receives every query, empty ones included, after the
                // search state is updated.
                suggestions.dispatch(QueryChanged(query))
            }
        }
        val coroutineScope = store.scope
        coroutineScope.launch {
            // Only currentTab changes here; a running search flow watches this value to run its
            // query on the other tab.
            actions.filterIsInstance<TabSelected>().collect { action -> updateSearchState { it.copy(currentTab = action.tab) } }
        }
        coroutineScope.launch {
            // Losing focus is ignored; only gaining it refreshes the suggestions and resets the
            // flags.
            actions.filterIsInstance<SearchFieldFocusChanged>().collect { action ->
                if (action.isFocused) {
                    // The query is read before the results give way to the suggestions.
                    suggestions.dispatch(InputFocused((state.value as SearchState).query))
                    updateSearchState(StateReducer.RESET_FLAGS)
                }
            }
        }
        // A null fetchForTab falls back to the tab that is current when the click is handled. The
        // search flow is collected here, so its other-tab and progress collectors live until a
        // newer suggestion replaces them.
        coroutineScope.launch {
            // A suggestion picked on the screen or in the suggestions list starts a search; a
            // newer one cancels the one still running.
            merge(
                actions.filterIsInstance<app.search7.SuggestionClicked>().map { it.query to it.fetchForTab },
                suggestions.events.filterIsInstance<app.flow2.SuggestionClicked>().map { it.query to it.fetchForTab },
            ).collectLatest { (query, tab) ->
                search(this@SearchViewModel, query, tab ?: (state.value as SearchState).currentTab).collect()
            }
        }
        // Events from the music tab drive isAnySectionExpanded, which resetResults and
        // onBackPressed read: MusicTabOpenEvent sets it and MusicTabRetryEvent clears it.
        store.observeChild(MusicTabOpenEvent::class, musicTab) { updateSearchState { it.copy(isAnySectionExpanded = true) } }
        store.observeChild(MusicTabRetryEvent::class, musicTab) { updateSearchState { it.copy(isAnySectionExpanded = false) } }
        handleErrors(errorManager) { error -> updateSearchState { it.copy(error = error) } }
    }

    /**
     * Acts only when a music section is expanded, dispatching ResetMusicResults with z to the
     * music tab and emitting MUSIC_RESULTS_RESET; back passes true and a new search passes false.
     * The flag itself changes only through the music tab's events.
     */
    fun resetResults(z: Boolean) {
        if ((state.value as SearchState).isAnySectionExpanded) {
            val reset = ResetMusicResults(z)
            (useCaseOrMusicTab as MusicSearchTabStateManager).dispatch(reset)
            sendEffect { SearchEffect.MUSIC_RESULTS_RESET }
        }
    }

    /**
     * Back: the results of a performed search come back from the suggestions, an expanded
     * section collapses, and with no results shown the screen leaves for the tab of its scope.
     */
    fun onBackPressed() {
        val state = state.value as SearchState
        // Branch order matters: with a performed search hidden behind suggestions and a section
        // expanded, the results come back first and the section stays open. When results are shown
        // and nothing is expanded, the search is reset in a coroutine.
        when {
            state.wasSearchPerformed && !state.showSearchResults -> updateSearchState { it.copy(showSearchResults = true) }
            state.isAnySectionExpanded -> resetResults(true)
            // In search mode these fields hold the navigation and the scope; GLOBAL leaves for
            // HOME.
            !state.showSearchResults -> (rhythmsOrNavigation as ZipAppNavigation).selectTab(
                when (selectedRhythmOrScope as SearchScope) {
                    SearchScope.GLOBAL -> NavigationTab.HOME
                    SearchScope.MUSIC -> NavigationTab.MUSIC
                    SearchScope.VIDEO -> NavigationTab.VIDEO
                }
            )
            else -> store.scope.launch { resetSearch(this@SearchViewModel) }
        }
    }

    /**
     * These helpers throw ClassCastException if the store holds the other mode's state.
     */
    private fun updateSearchState(reducer: (SearchState) -> SearchState) = updateState { reducer(it as SearchState) }

    private fun updateRhythmState(reducer: (CustomizeAiRecommendedSongsState) -> CustomizeAiRecommendedSongsState) =
        updateState { reducer(it as CustomizeAiRecommendedSongsState) }

    /**
     * Music gets its search by dispatch at once; the video search is emitted from a coroutine
     * launched on the store scope, so it may start after this returns.
     */
    fun performSearch(query: String, tab: SearchTab) {
        when (tab) {
            SearchTab.MUSIC -> {
                val search = SearchMusic(query)
                (useCaseOrMusicTab as MusicSearchTabStateManager).dispatch(search)
            }

            SearchTab.VIDEO -> {
                val search = SearchVideos(query)
                val videoTab = errorManagerOrVideoTab as VideoSearchTabStateManager
                store.scope.launch { videoTab.events.emit(search) }
            }
        }
    }

    companion object {

        /**
         * Clears the query, error, loading and both search flags before the SEARCH_RESET effect
         * goes out.
         */
        @JvmStatic
        suspend fun resetSearch(viewModel: SearchViewModel) {
            viewModel.updateSearchState {
                it.copy(query = "", error = null, showSearchResults = false, isLoadingVisible = false, wasSearchPerformed = false)
            }
            viewModel.sendEffect { SearchEffect.SEARCH_RESET }
        }

        @JvmStatic
        suspend fun search(viewModel: SearchViewModel, query: String, tab: SearchTab): Flow<Any?> {
            viewModel.updateSearchState { it.copy(query = query, error = null, showSearchResults = true, wasSearchPerformed = true) }
            viewModel.resetResults(false)
            // If tab differs from the state's current tab, the flow below also searches the
            // current tab as soon as it is collected, because the current tab is its first value.
            // Example: "salsa" fetched for VIDEO while MUSIC is shown searches both tabs. Fetched
            // for MUSIC, it reaches VIDEO only when VIDEO is first selected, and later switches
            // search nothing.
            viewModel.performSearch(query, tab)
            // The other tab gets the same query the first time it is opened.
            val results = viewModel.state.map { (it as SearchState).currentTab }.distinctUntilChanged()
                .filter { it != tab }.take(1).onEach { viewModel.performSearch(query, it) }
            val musicTab = viewModel.useCaseOrMusicTab as MusicSearchTabStateManager
            val videoTab = viewModel.errorManagerOrVideoTab as VideoSearchTabStateManager
            // Progress from both tabs is combined and passed with a 100 ms window.
            val progress = combine(musicTab.sectionStates, videoTab.progress) { music, video -> music || video > 0 }
                .debounce(100.milliseconds).distinctUntilChanged()
                .onEach { isLoading ->
                    viewModel.updateSearchState { it.copy(isLoadingVisible = isLoading) }
                    // The 100 ms debounce drops a false that flips back to true within the window,
                    // so SearchLoaded reaches the suggestions only once loading has settled, and
                    // distinctUntilChanged sends it once per settle.
                    if (!isLoading) viewModel.suggestionsStateManager.dispatch(SearchLoaded(query))
                }
            // Both branches are cold: nothing happens until the caller collects the merged flow,
            // and cancelling that collection stops both.
            return merge(results, progress)
        }

        /**
         * The list must hold NameAndId items; each name fills both name fields of its Facet, and
         * the options are sent to the picker before any preselection.
         */
        @JvmStatic
        fun setRhythms(viewModel: SearchViewModel, list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            val facets = (list as List<NameAndId>).map { Facet(it.name, it.name, 1) }
            val setRhythms = SetRhythms(facets.map(::RhythmOption), emptyList())
            val rhythms = viewModel.rhythmsOrNavigation as RhythmsViewModel
            rhythms.dispatch(setRhythms)
            val selectedRhythm = viewModel.selectedRhythmOrScope as RhythmOption?
            if (selectedRhythm != null) {
                // Selecting and then confirming, in this order, makes the constructor's rhythm the
                // picker's confirmed choice after each load.
                rhythms.dispatch(RhythmSelected(selectedRhythm, true))
                rhythms.dispatch(ConfirmRhythmSelection)
            }
        }

        /**
         * Sends QUERY_CLEARED and an empty query to the suggestions but leaves the query in the
         * search state untouched.
         */
        @JvmStatic
        suspend fun clearQuery(viewModel: SearchViewModel) {
            viewModel.sendEffect { SearchEffect.QUERY_CLEARED }
            (viewModel.analyticsOrSuggestions as SearchSuggestionsStateManager).dispatch(QueryChanged(""))
        }
    }
}
