package app.flow2

/**
 * Search results for [query] have been loaded.
 */
data class SearchLoaded(val query: String) : SearchState
