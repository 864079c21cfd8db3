package app.sections

/**
 * Immutable snapshot of the music search tab state, replaced through copy on each update.
 */
data class MusicSearchTabState(
    val resultsType: SearchSectionsMode,
    val expandedSection: SearchSection?,
    val isLoadingVisible: Boolean,
)
