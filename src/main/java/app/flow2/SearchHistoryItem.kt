package app.flow2

/**
 * Represents a single item in the search history
 */
data class SearchHistoryItem(val phrase: String) : SearchListItem {
    /**
     * The phrase is the key, so duplicate phrases share one itemId.
     */
    override val itemId: Any = phrase
}
