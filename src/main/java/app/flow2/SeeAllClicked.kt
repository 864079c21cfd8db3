package app.flow2

/**
 * User asked to see all results for [query].
 */
data class SeeAllClicked(val query: String) : SearchState
