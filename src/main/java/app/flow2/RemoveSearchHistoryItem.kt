package app.flow2

/**
 * Removes a single entry from the search history.
 */
data class RemoveSearchHistoryItem(
    val searchHistoryItem: SearchHistoryItem
) : SearchState
