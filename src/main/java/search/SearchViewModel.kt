package search

import app.analytics2.AnalyticsTracker
import app.effects.SearchEvent
import app.filters.FiltersViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.filters.Filters
import app.paging.LoadingState
import app.paging.PagingData
import app.search2.FilteredSearchParams
import com.meldetor.shared.api.model.Video
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import app.ui.compose.SearchScreenPurpose
import app.search2.SearchVideoPagingSource as SearchRemoteDataSource
import app.music.list.VideoPlaylistsState

class SearchViewModel(
    val searchScreenPurpose: SearchScreenPurpose,
    val searchVideoUseCase: SearchRemoteDataSource,
    val videoAdapterItemInteractor: VideoPlaylistsState,
    val searchFiltersStateManager: FiltersViewModel,
    val analytics: AnalyticsTracker
) : Closeable {

    /** The tab's coroutines run on the main thread until [close]. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** 1 while a search loads its first page, else 0. */
    val progress = MutableStateFlow(0)

    /** The filters of the last FiltersChanged; the next searches apply them. */
    var filters: Filters? = null

    /** The query of the last search; new filters search it again. */
    var lastQuery: String? = null

    val events = MutableSharedFlow<SearchEvent>()
    val searchRequests = MutableSharedFlow<String>()

    /**
     * Emit never suspends; a slow collector sees only the newest undelivered effect.
     */
    val effects = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val state = MutableStateFlow<List<Any>>(emptyList())
    /** The videos picked while adding to a playlist; each change goes out as NotifySelectedVideosUpdated. */
    val selectedVideos = MutableStateFlow<List<Video>>(emptyList())
    var initialLoad = true
    var items: List<Any> = emptyList()

    init {
        scope.launch {
            // collectLatest drops a query still waiting to be forwarded once a newer one arrives.
            events.filterIsInstance<PerformSearch>().collectLatest { searchRequests.emit(it.query) }
        }
        scope.launch {
            searchRequests.collectLatest { query ->
                lastQuery = query
                // Each query empties both the cache and the published list.
                items = emptyList()
                state.value = items
                // Each loaded page of the search replaces the published list; a newer query cancels it.
                @Suppress("UNCHECKED_CAST")
                val pages = searchVideoUseCase.execute(FilteredSearchParams(query, filters)) as Flow<PagingData<Video>>
                try {
                    pages.collect { page ->
                        progress.value = if (page.loadState == LoadingState) 1 else 0
                        if (page.loadState != LoadingState) state.value = page.items
                    }
                } finally {
                    progress.value = 0
                }
            }
        }
        scope.launch {
            // Keeps items in step with every list published to state.
            state.collect { items = it }
        }
        scope.launch {
            events.filterIsInstance<PerformSearch>().collect { initialLoad = false }
        }
        scope.launch {
            events.filterIsInstance<RetryEvent>().collect { initialLoad = true }
        }
        scope.launch {
            // The cache is cleared, and the last query is searched again with the new filters.
            events.filterIsInstance<FiltersChanged>().collect {
                filters = it.filters
                items = emptyList()
                lastQuery?.let { query -> searchRequests.emit(query) }
            }
        }
        scope.launch { state.value = items }
    }

    override fun close() = scope.cancel()
}
