package app.flow2

import app.list.ListItem
import ui.error.UiError

/**
 * Held in vals only; updates produce a new instance through copy.
 */
data class SearchSuggestionsState(
    val suggestions: List<ListItem>,
    val isLoadingVisible: Boolean,
    val error: UiError?,
    /** The text in the search field that the suggestions are for. */
    val query: String = "",
)
