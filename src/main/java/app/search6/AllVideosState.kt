package app.search6

import ui.error.UiError

/**
 * State of the video search screen: the query typed, whether the results (rather than the
 * suggestions) are shown, and whether the search field is visible.
 */
data class AllVideosState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val query: String,
    val showSearchResults: Boolean,
    val isVisibleSearch: Boolean,
)
