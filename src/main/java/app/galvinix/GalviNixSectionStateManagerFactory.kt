package app.galvinix

import com.qualarel.zumba.dao.LocalMusicDao

import app.analytics2.AnalyticsTracker
import app.filters.FiltersViewModel
import app.ui.compose.SearchScreenPurpose
import javax.inject.Provider

/**
 * Builds the device-music section store for a search screen. Each call takes a fresh filters
 * store from its provider, so two screens never share their filters.
 */
class GalviNixSectionStateManagerFactory(
    val searchFiltersStateManagerProvider: Provider<FiltersViewModel>,
    val analyticsProvider: Provider<AnalyticsTracker>,
    val localMusicDaoProvider: Provider<LocalMusicDao>,
) {
    fun create(searchScreenPurpose: SearchScreenPurpose): MusicSearchViewModel =
        MusicSearchViewModel(searchScreenPurpose, searchFiltersStateManagerProvider.get(), analyticsProvider.get(), localMusicDaoProvider.get())
}
