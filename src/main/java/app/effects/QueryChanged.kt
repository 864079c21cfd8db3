package app.effects

/**
 * Event carrying the current search query text.
 */
data class QueryChanged(val query: String) : SearchEvent
