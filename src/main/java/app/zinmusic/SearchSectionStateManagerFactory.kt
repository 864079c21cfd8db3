package app.zinmusic

import app.analytics2.AnalyticsTracker
import app.search2.SearchPagingSource
import app.filters.FiltersViewModel
import app.ui.compose.SearchScreenPurpose
import javax.inject.Provider

/**
 * Builds the catalogue (Zin music) section store for a search screen. Each call takes a fresh
 * filters store from its provider, so two screens never share their filters.
 */
class SearchSectionStateManagerFactory internal constructor(
    private val searchZinMusicUseCaseProvider: Provider<SearchPagingSource>,
    val searchFiltersStateManagerProvider: Provider<FiltersViewModel>,
    val analyticsProvider: Provider<AnalyticsTracker>,
) {
    fun create(searchScreenPurpose: SearchScreenPurpose): ZinMusicSectionStateManager =
        ZinMusicSectionStateManager(
            searchScreenPurpose,
            searchZinMusicUseCaseProvider.get(),
            searchFiltersStateManagerProvider.get(),
            analyticsProvider.get(),
        )
}
