package search

import app.analytics2.AnalyticsTracker
import app.filters.FiltersViewModel
import app.music.list.VideoPlaylistsState
import app.ui.compose.SearchScreenPurpose
import javax.inject.Provider
import app.search2.SearchVideoPagingSource as SearchRemoteDataSource

/**
 * Builds the video search tab's store for a screen. Each call takes a fresh filters store from
 * its provider, so two screens never share their filters.
 */
class VideoSearchTabStateManagerFactory(
    val searchVideoUseCaseProvider: Provider<SearchRemoteDataSource>,
    val videoAdapterItemInteractorProvider: Provider<VideoPlaylistsState>,
    val searchFiltersStateManagerProvider: Provider<FiltersViewModel>,
    val analyticsProvider: Provider<AnalyticsTracker>,
) {
    fun create(searchScreenPurpose: SearchScreenPurpose): SearchViewModel =
        SearchViewModel(
            searchScreenPurpose,
            searchVideoUseCaseProvider.get(),
            videoAdapterItemInteractorProvider.get(),
            searchFiltersStateManagerProvider.get(),
            analyticsProvider.get(),
        )
}
