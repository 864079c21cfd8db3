package search

import app.analytics2.AnalyticsTracker
import app.effects.SearchEvent
import base.BaseViewModel
import app.filters.FiltersViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.ui.compose.SearchScreenPurpose
import app.search2.SearchVideoPagingSource as SearchRemoteDataSource
import app.music.list.VideoPlaylistsState

class SearchViewModel(
    val searchScreenPurpose: SearchScreenPurpose,
    val searchVideoUseCase: SearchRemoteDataSource,
    val videoAdapterItemInteractor: VideoPlaylistsState,
    val searchFiltersStateManager: FiltersViewModel,
    val analytics: AnalyticsTracker
) : BaseViewModel(SearchState(false, null, 0, false)) {

    val events = MutableSharedFlow<SearchEvent>()
    val searchRequests = MutableSharedFlow<String>()

    /**
     * Emit never suspends; a slow collector sees only the newest undelivered effect.
     */
    val effects = MutableSharedFlow<ScreenEffect>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val state = MutableStateFlow<List<Any>>(emptyList())
    var initialLoad = true
    var items: List<Any> = emptyList()

    init {
        coroutines.scope.launch {
            // collectLatest drops a query still waiting to be forwarded once a newer one arrives.
            events.filterIsInstance<PerformSearch>().collectLatest { searchRequests.emit(it.query) }
        }
        coroutines.scope.launch {
            searchRequests.collectLatest {
                // Each query empties both the cache and the published list.
                items = emptyList()
                state.value = items
            }
        }
        coroutines.scope.launch {
            // Keeps items in step with every list published to state.
            state.collect { items = it }
        }
        coroutines.scope.launch {
            events.filterIsInstance<PerformSearch>().collect { initialLoad = false }
        }
        coroutines.scope.launch {
            events.filterIsInstance<RetryEvent>().collect { initialLoad = true }
        }
        coroutines.scope.launch {
            // Only the cache is cleared; state keeps its list until items is republished.
            events.filterIsInstance<FiltersChanged>().collect { items = emptyList() }
        }
        launchOnStart { state.value = items }
        dispatch(LoadInitial)
    }
}
