package app.zinmusic

import app.analytics2.AnalyticsTracker
import app.coroutine3.SearchStores
import app.either.Left
import app.either.Success
import app.filters.FilterKeys
import app.filters.Filters
import app.filters.FiltersViewModel
import app.filters.ViewModelChanged
import app.navigation.destination.AnalyticsSource
import app.search.ZinMusicSectionState
import app.sections.subscription.SubscriptionSearchEvent
import app.store.FlowStore
import app.sync.Action
import app.sync.BaseStore
import app.ui.compose.SearchScreenPurpose
import com.meldetor.appcompose.api.model.SearchMusicResponse
import com.meldetor.appcompose.api.model.SearchQueryParameters
import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The catalogue (Zin music) section of the music search tab: searches the catalogue for the
 * query and the filters of its filters store, shows the first page of songs, and expands on
 * "see all". While the tab is hidden a new query only marks the section stale; it loads when the
 * tab shows again.
 */
class ZinMusicSectionStateManager(
    val searchScreenPurpose: SearchScreenPurpose,
    val searchStores: SearchStores,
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
        scope.launch { actions.filterIsInstance<ZinMusicSectionBackClicked>().collect { updateState { it.copy(isExpanded = false) } } }
        scope.launch {
            // A new query or new filters reload while the tab is shown; a newer one cancels the
            // running search. A query that came while hidden loads once the tab shows again.
            val filters = searchFiltersStateManager.state.map { it.filters }.distinctUntilChanged()
            combine(query, filters, isVisible) { q, f, visible -> Triple(q, f, visible) }
                .collectLatest { (q, f, visible) ->
                    updateState { it.copy(activeFiltersCount = f.activeCount()) }
                    if (q != null && visible) mapProgress { search(q, f) }
                }
        }
    }

    private suspend fun search(query: String, filters: Filters) {
        updateState { it.copy(isLoadingVisible = true, error = null) }
        @Suppress("UNCHECKED_CAST")
        val store = searchStores.musicStore.value as FlowStore<SearchQueryParameters, SearchMusicResponse>
        val result = store.fetch(
            SearchQueryParameters(
                query,
                filters.sort.selectedOption?.let { FilterKeys.sortOrderToString(it) },
                filters.categories.selectedOptions.map { it.name },
                filters.rhythms.selectedOptions.map { it.facet.name },
                filters.specialities.selectedOptions.map { it.name },
                filters.bpm.selectedOptions.map { FilterKeys.qualityToString(it) },
                1,
                PAGE_SIZE,
            )
        )
        when (result) {
            is Success -> {
                val items: List<MusicItem> = result.value.results
                updateState {
                    it.copy(
                        musicItems = items,
                        noResults = items.isEmpty(),
                        isSeeAllVisible = items.isNotEmpty(),
                        isLoadingVisible = false,
                    )
                }
                analytics.trackSearch(query, AnalyticsSource.MUSIC, result.value.total)
            }
            is Left -> updateState { it.copy(error = result.value, isLoadingVisible = false) }
        }
    }

    fun onEvent(event: Action) = dispatch(event)

    companion object {
        /** Songs of one catalogue search page. */
        const val PAGE_SIZE = 20
    }
}
