package app.galvinix

import com.qualarel.zumba.dao.LocalMusicDao

import app.analytics2.AnalyticsTracker
import app.filters.FiltersViewModel
import app.filters.SortOption
import app.ui.compose.SearchScreenPurpose

/**
 * The device-music section store of the music search tab, as the search screen creates it
 * (GalviNixSectionStateManagerFactory).
 */
class MusicSearchViewModel(
    searchScreenPurpose: SearchScreenPurpose,
    searchFiltersStateManager: FiltersViewModel,
    analytics: AnalyticsTracker,
    localMusicDao: LocalMusicDao,
) : GalviNixViewModel(searchScreenPurpose, searchFiltersStateManager, analytics, localMusicDao) {

    companion object {
        /** The sort selected when the section starts: the newest songs first. */
        @JvmField
        val defaultSort: SortOption = SortOption.NEWEST
    }
}
