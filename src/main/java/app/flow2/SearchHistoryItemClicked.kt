package app.flow2

/**
 * User tapped a history row.
 */
data class SearchHistoryItemClicked(
    val searchHistoryItem: SearchHistoryItem
) : SearchState
