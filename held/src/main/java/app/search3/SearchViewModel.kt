package app.search3

import app.analytics2.AnalyticsTracker
import collectors.CapturingFlow
import com.meldetor.appcompose.api.model.Facet
import com.meldetor.appcompose.api.model.NameAndId
import combining.CombinedFlow
import errorhandlers.IgnoringHandler
import events.EventLambda
import flowops.MappedFlow
import flowops.MergedFlow
import flowsupport.ForwardingBlock
import java.io.Closeable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.sections.SearchViewModel as MusicSearchTabStateManager
import app.sections.SectionsViewModelFactory as MusicSearchTabStateManagerFactory
import musicsearch.MusicTabOpenEvent
import musicsearch.MusicTabRetryEvent
import musicsearch.ResetMusicResults
import musicsearch.SearchMusic
import musicsearch.SearchSetupLambda
import navigation.ZipAppNavigation
import app.errors.ErrorManager as NotificationInjector
import rhythms.ConfirmRhythmSelection
import app.coroutine2.RhythmSelected
import app.coroutine2.RhythmsViewModel
import app.coroutine2.SetRhythms
import app.ui.compose.SearchScreenPurpose as ScreenSource
import searchstate.MusicTabOpenHandler
import searchstate.MusicTabRetryHandler
import searchstate.ResetSearchLambda
import searchstate.SearchFocusJob
import searchstate.SearchNavigationJob
import searchstate.SearchProgressLambda
import searchstate.SearchQueryJob
import searchstate.SearchResultsJob
import searchstate.SearchResultsLambda
import app.search7.SearchScope2 as SearchScope
import searchstate.SearchScopeJob
import app.flow2.SearchState
import searchstate.SearchSuggestionsJob
import app.search7.SearchTab
import searchstate.SearchTabJob
import searchstate.StartSearchLambda
import sharing.FlowSharing
import app.sync.BaseStore
import store.ProgressObservable
import suggestions.ErrorHandlingLambda
import app.flow2.QueryChanged
import app.flow2.SearchViewModel as SearchSuggestionsStateManager
import app.flow2.SearchViewModelFactory as SearchSuggestionsStateManagerFactory
import app.filters.Bpm
import app.filters.RhythmOption
import usecases.GetAllRhythmsUseCase
import videosearch.SearchVideos
import search.SearchViewModel as VideoSearchTabStateManager
import search.VideoSearchTabStateManagerFactory
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Two constructors set this store up either for rhythm selection or for search, and the five
 * shared fields mean different things in each. Casting a field to the other mode's type throws
 * ClassCastException.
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
    val videoStateManager: VideoSearchTabStateManager get() = errorManagerOrVideoTab as VideoSearchTabStateManager
    val suggestionsStateManager: SearchSuggestionsStateManager get() = analyticsOrSuggestions as SearchSuggestionsStateManager

    constructor(
        bpm: Bpm?,
        selectedRhythm: RhythmOption?,
        rhythmsStateManager: RhythmsViewModel,
        getAllRhythmsUseCase: GetAllRhythmsUseCase,
        analytics: AnalyticsTracker,
        errorManager: NotificationInjector
    ) : super(
        RhythmSelectionState(false, null, bpm, selectedRhythm, false),
        arrayOf<Closeable>(rhythmsStateManager),
    ) {
        // In rhythm mode, selectedRhythm is kept so setRhythms can reselect it once the rhythm
        // list arrives.
        selectedRhythmOrScope = selectedRhythm
        rhythmsOrNavigation = rhythmsStateManager
        useCaseOrMusicTab = getAllRhythmsUseCase
        analyticsOrSuggestions = analytics
        errorManagerOrVideoTab = errorManager
        val store = this.store
        // All collectors are launched before onInit and the LoadRhythms dispatch at the end of
        // this constructor.
        store.scope.launch(block = RhythmsLoadJob(store, null, this))
        val rhythmsStateJob = RhythmsStateJob(store, null, this)
        val coroutineScope = store.scope
        coroutineScope.launch(block = rhythmsStateJob)
        coroutineScope.launch(block = BpmStateJob(store, null, this))
        coroutineScope.launch(block = RhythmSelectionJob(store, null, this))
        coroutineScope.launch(block = RhythmEventsJob(store, null, this))
        coroutineScope.launch(block = LoaderNavigationJob(store, null, this))
        coroutineScope.launch(block = RhythmErrorsJob(store, null, this))
        onInit(SearchSetupLambda(12, this, null))
        handleErrors(errorManager, ErrorHandlingLambda(this, null, 16))
        dispatch(LoadRhythms)
    }

    constructor(
        searchScope: SearchScope,
        musicSearchTabStateManagerFactory: MusicSearchTabStateManagerFactory,
        videoSearchTabStateManagerFactory: VideoSearchTabStateManagerFactory,
        searchSuggestionsStateManagerFactory: SearchSuggestionsStateManagerFactory,
        zipAppNavigation: ZipAppNavigation,
        errorManager: NotificationInjector
    ) : super(
        SearchState(
            false,
            null,
            "",
            false,
            false,
            when (searchScope) {
                // Global search opens on the music tab. Only the video scope starts on the video
                // tab.
                SearchScope.GLOBAL, SearchScope.MUSIC -> SearchTab.MUSIC
                SearchScope.VIDEO -> SearchTab.VIDEO
            },
            false,
            searchScope
        ),
        emptyArray(),
    ) {
        // In search mode, each child manager is registered with this store before it is stored in
        // its field.
        selectedRhythmOrScope = searchScope
        rhythmsOrNavigation = zipAppNavigation
        val source = ScreenSource.SEARCH
        val musicTab = musicSearchTabStateManagerFactory.create(source)
        addCloseable(musicTab)
        useCaseOrMusicTab = musicTab
        val suggestions = searchSuggestionsStateManagerFactory.create(searchScope)
        addCloseable(suggestions)
        analyticsOrSuggestions = suggestions
        val videoTab = videoSearchTabStateManagerFactory.create(source)
        addCloseable(videoTab)
        errorManagerOrVideoTab = videoTab
        val store = this.store
        store.scope.launch(block = SearchQueryJob(store, null, this))
        val searchTabJob = SearchTabJob(store, null, this)
        val coroutineScope = store.scope
        coroutineScope.launch(block = searchTabJob)
        coroutineScope.launch(block = SearchScopeJob(store, null, this))
        coroutineScope.launch(block = SearchSuggestionsJob(store, null, this))
        coroutineScope.launch(block = SearchFocusJob(store, null, this))
        coroutineScope.launch(block = SearchResultsJob(store, null, this))
        coroutineScope.launch(block = SearchNavigationJob(store, null, this))
        val openHandler = MusicTabOpenHandler(null, this)
        val openEventClass = MusicTabOpenEvent::class
        val events = this.store
        // Open and retry events are subscribed to only from the music tab manager. The video tab
        // gets no such handlers.
        events.observeChild(openEventClass, useCaseOrMusicTab as BaseStore, openHandler)
        val retryHandler = MusicTabRetryHandler(null, this)
        events.observeChild(MusicTabRetryEvent::class, useCaseOrMusicTab as BaseStore, retryHandler)
        onInit(SearchSetupLambda(15, this, null))
        handleErrors(errorManager, ErrorHandlingLambda(this, null, 20))
    }

    /**
     * Does nothing unless a search is active, and then clears only music results. Only valid in
     * search mode, because state is cast to SearchState.
     */
    fun resetResults(z: Boolean) {
        if ((state.value as SearchState).isSearchActive) {
            val reset = ResetMusicResults(z)
            (useCaseOrMusicTab as MusicSearchTabStateManager).dispatch(reset)
            sendEvent(EventLambda(4))
        }
    }

    /**
     * The query goes only to the manager of the given tab. The other tab keeps its previous
     * results.
     */
    fun performSearch(query: String, tab: SearchTab) {
        when (tab) {
            SearchTab.MUSIC -> {
                val search = SearchMusic(query)
                (useCaseOrMusicTab as MusicSearchTabStateManager).dispatch(search)
            }

            SearchTab.VIDEO -> {
                val search = SearchVideos(query)
                (errorManagerOrVideoTab as VideoSearchTabStateManager).dispatch(search)
            }
        }
    }

    companion object {

        @JvmStatic
        suspend fun resetSearch(viewModel: SearchViewModel) {
            // Clears the search state and then sends the event.
            viewModel.updateState(ResetSearchLambda(2, null))
            viewModel.sendEvent(EventLambda(5))
        }

        @JvmStatic
        suspend fun search(viewModel: SearchViewModel, query: String, tab: SearchTab): Any? {
            // The state update runs first because resetResults reads isSearchActive from the
            // state. Old music results are cleared before the new query is dispatched.
            viewModel.updateState(StartSearchLambda(2, null))
            viewModel.resetResults(false)
            viewModel.performSearch(query, tab)
            val stateUpdates: Flow<*> = MergedFlow(viewModel.state, 12).distinctUntilChanged()
            val forwarded = ForwardingBlock(stateUpdates, null)
            val wrapped = MergedFlow(forwarded)
            val tabFlow = CapturingFlow(wrapped, tab, 15)
            val merged = MergedFlow(tabFlow, 13)
            val mapped = MappedFlow(merged, 1)
            val resultsLambda = SearchResultsLambda(viewModel, query, null)
            val results = mapped.onEach(resultsLambda).transformLatest(IgnoringHandler(3, null, 1))
            val progressObservables = arrayOf<ProgressObservable>(
                (viewModel.useCaseOrMusicTab as MusicSearchTabStateManager).progress,
                (viewModel.errorManagerOrVideoTab as VideoSearchTabStateManager).progress
            )
            // One progress flow per tab, music first, then video, in the order of
            // progressObservables.
            val progressFlows = ArrayList<Flow<*>>(2)
            for (i in 0 until 2) {
                progressFlows.add(progressObservables[i].asFlow())
            }
            val flowArray = progressFlows.toList().toTypedArray()
            val combined = CombinedFlow(flowArray, 1)
            // Progress from both tabs is combined and passed with a 100 ms window, then shared in
            // sharingScope before it reaches SearchProgressLambda.
            val debounced = combined.debounce(100.toDuration(DurationUnit.MILLISECONDS))
            val progressMapped = MappedFlow(debounced, 11)
            val progress = FlowSharing.share(MappedFlow(progressMapped, 1), viewModel.sharingScope)
            val progressLambda = SearchProgressLambda(null, viewModel)
            // The returned value joins the results pipeline and the progress pipeline.
            return merge(results, progress.onEach(progressLambda))
        }

        /**
         * Each name is used for both facet fields. An empty list still dispatches SetRhythms, with
         * no facets.
         */
        @JvmStatic
        fun setRhythms(viewModel: SearchViewModel, list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            val facets = (list as List<NameAndId>).map { Facet(it.name, it.name, 1) }
            val setRhythms = SetRhythms(facets, emptyMap())
            val rhythms: BaseStore = viewModel.rhythmsOrNavigation as RhythmsViewModel
            rhythms.dispatch(setRhythms)
            val selectedRhythm = viewModel.selectedRhythmOrScope as RhythmOption?
            if (selectedRhythm != null) {
                rhythms.dispatch(RhythmSelected(selectedRhythm, true))
                rhythms.dispatch(ConfirmRhythmSelection)
            }
        }

        @JvmStatic
        suspend fun clearQuery(viewModel: SearchViewModel) {
            // An empty query is sent to the suggestions manager so its suggestions follow the
            // cleared field.
            viewModel.sendEvent(EventLambda(6))
            (viewModel.analyticsOrSuggestions as SearchSuggestionsStateManager).dispatch(QueryChanged(""))
        }
    }
}
