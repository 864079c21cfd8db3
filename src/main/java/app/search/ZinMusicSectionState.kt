package app.search

import app.error.ErrorWrapper
import com.meldetor.shared.interfaces.MusicItem

/** The state of the catalogue (Zin music) section of the music search tab. */
data class ZinMusicSectionState(
    val musicItems: List<MusicItem>,
    val isSeeAllVisible: Boolean,
    val isExpanded: Boolean,
    val isLoadingVisible: Boolean,
    val noResults: Boolean,
    val activeFiltersCount: Int,
    val error: ErrorWrapper?,
) {
    /** The section shows (with its header) when expanded or when it has results. */
    val canShowSeeAll: Boolean = isExpanded || !noResults
}
