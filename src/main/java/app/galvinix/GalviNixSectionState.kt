package app.galvinix

import app.error.ErrorWrapper
import com.meldetor.shared.interfaces.MusicItem

data class GalviNixSectionState(
    val musicItems: List<MusicItem>,
    val isSeeAllVisible: Boolean,
    val isExpanded: Boolean,
    val isLoadingVisible: Boolean,
    val noResults: Boolean,
    val activeFiltersCount: Int,
    val isPermissionDenied: Boolean,
    val error: ErrorWrapper?,
) {
    val isCollapsible: Boolean = isExpanded
    /**
     * Visible when expanded or when results exist; only a collapsed section with no results hides
     * it.
     */
    val isToggleVisible: Boolean = isExpanded || !noResults
}
