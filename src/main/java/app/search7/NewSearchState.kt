/*
 * Immutable snapshot of the search screen. isGlobalScope is computed at construction and, being
 * outside the constructor, is left out of equals.
 */
package app.search7

import ui.error.UiError

data class NewSearchState(
    val isLoadingVisible: Boolean,
    val error: UiError?,
    val query: String,
    val showSearchResults: Boolean,
    val isAnySectionExpanded: Boolean,
    val currentTab: SearchTab,
    val wasSearchPerformed: Boolean,
    val searchScope: SearchScope
) {
    val isGlobalScope: Boolean = searchScope == SearchScope.GLOBAL
}
