package app.zinmusic

import app.analytics2.AnalyticsTracker
import app.filters.Filters
import app.filters.FiltersViewModel
import app.filters.ViewModelChanged
import app.navigation.destination.AnalyticsSource
import app.search.ZinMusicSectionState
import app.sections.subscription.SubscriptionSearchEvent
import app.paging.InitError
import app.paging.LoadAction
import app.paging.LoadingState
import app.paging.PagingData
import app.search2.FilteredSearchParams
import app.search2.SearchPagingSource
import app.sync.Action
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose
import com.meldetor.shared.api.model.ZinMusic
import kotlinx.coroutines.flow.Flow
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The catalogue (Zin music) section of the music search tab: searches the catalogue (SearchPagingSource)
 * for the query and the filters of its filters store, shows the first page of songs, and expands on
 * "see all". While the tab is hidden nothing loads; showing it again loads the last query.
 */
class ZinMusicSectionStateManager internal constructor(
    val searchScreenPurpose: SearchScreenPurpose,
    private val searchZinMusicUseCase: SearchPagingSource,
    val searchFiltersStateManager: FiltersViewModel,
    val analytics: AnalyticsTracker,
) : BaseStore<ZinMusicSectionState, Action, Any?>(
    ZinMusicSectionState(
        musicItems = emptyList(),
        isSeeAllVisible = false,
        isExpanded = false,
        isLoadingVisible = false,
        noResults = false,
        activeFiltersCount = 0,
        error = null,
    )
) {
    /** The query of the last SubscriptionSearchEvent. */
    val query = MutableStateFlow<String?>(null)

    /** True while the catalogue holds more songs of the search than are shown. */
    private var hasMore = false

    /** Set by SectionVisibilityChanged; while false nothing is loaded. */
    private val isVisible = MutableStateFlow(true)

    init {
        scope.launch {
            actions.filterIsInstance<SubscriptionSearchEvent>().collect {
                // A new query clears the section's filters, so old filters never carry over.
                if (query.value != null && it.query != query.value) searchFiltersStateManager.dispatch(ViewModelChanged)
                query.value = it.query
            }
        }
        scope.launch { actions.filterIsInstance<SectionVisibilityChanged>().collect { isVisible.value = it.isVisible } }
        scope.launch { actions.filterIsInstance<ZinMusicSectionShowAllClicked>().collect { updateState { it.copy(isExpanded = true) } } }
        scope.launch {
            actions.filterIsInstance<ZinMusicSectionBackClicked>().collect {
                // Collapsing clears the section's filters, as the device-music section does.
                if (state.value.isExpanded) searchFiltersStateManager.dispatch(ViewModelChanged)
                updateState { it.copy(isExpanded = false) }
            }
        }
        scope.launch {
            // A new query or new filters reload while the tab is shown; a newer one cancels the
            // running search. Showing the tab again reloads the last query.
            val filters = searchFiltersStateManager.state.map { it.filters }.distinctUntilChanged()
            combine(query, filters, isVisible) { q, f, visible -> Triple(q, f, visible) }
                .collectLatest { (q, f, visible) ->
                    updateState { it.copy(activeFiltersCount = f.activeCount()) }
                    if (q != null && visible) search(q, f)
                }
        }
    }

    /** Shows each loaded page of the search; a newer query, filters or visibility cancels it. */
    private suspend fun search(query: String, filters: Filters) {
        updateState { it.copy(isLoadingVisible = true, error = null) }
        @Suppress("UNCHECKED_CAST")
        val pages = searchZinMusicUseCase.execute(FilteredSearchParams(query, filters)) as Flow<PagingData<ZinMusic>>
        var tracked = false
        try {
            pages.collect { page ->
                val loadState = page.loadState
                // progress counts the search as loading until its first page or its error.
                progress.value = if (loadState == LoadingState) 1 else 0
                when {
                    loadState == LoadingState -> updateState { it.copy(isLoadingVisible = true, error = null) }
                    loadState is InitError -> updateState { it.copy(error = loadState.defaultError, isLoadingVisible = false) }
                    else -> {
                        val items: List<MusicItem> = page.items
                        hasMore = items.size < page.totalResults.value
                        updateState {
                            it.copy(
                                musicItems = items,
                                noResults = items.isEmpty(),
                                isSeeAllVisible = items.isNotEmpty(),
                                isLoadingVisible = false,
                            )
                        }
                        // Each search is reported once, with the total the catalogue found.
                        if (!tracked) {
                            tracked = true
                            analytics.trackSearch(query, AnalyticsSource.MUSIC, page.totalResults.value)
                        }
                    }
                }
            }
        } finally {
            progress.value = 0
        }
    }

    fun onEvent(event: Action) = dispatch(event)

    /** The end of the expanded list was reached: the next page is loaded when there is one. */
    fun loadMore() {
        if (!hasMore) return
        scope.launch { searchZinMusicUseCase.pager.refreshChannel.emit(LoadAction.LoadingMore) }
    }
}
