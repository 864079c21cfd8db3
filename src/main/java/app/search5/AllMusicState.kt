package app.search5

import ui.error.UiError

/**
 * State of the music search screen: the query typed, whether the results (rather than the
 * suggestions) are shown, whether a result section is expanded, and the query field's flags.
 */
data class AllMusicState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val query: String,
    val showSearchResults: Boolean,
    val isAnySectionExpanded: Boolean,
    val isQueryEnabled: Boolean,
    val isVisibleSearch: Boolean,
)
