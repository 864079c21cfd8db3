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
    /** Set while the section's content has been asked for (StateUpdater.ACTIVE / INACTIVE). */
    val galviNixRequested: Boolean = false,
    /** A one-off event waiting to be handled; StateUpdater.RESET clears it. */
    val pendingEvent: Any? = null,
) {
    val isCollapsible: Boolean = isExpanded
    /**
     * Visible when expanded or when results exist; only a collapsed section with no results hides
     * it.
     */
    val isToggleVisible: Boolean = isExpanded || !noResults
}
