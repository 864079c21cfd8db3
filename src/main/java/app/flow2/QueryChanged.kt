package app.flow2

/**
 * User typed in the search bar.
 */
data class QueryChanged(val query: String) : SearchState
