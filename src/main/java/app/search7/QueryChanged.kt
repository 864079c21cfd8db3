/*
 * Event carrying the new search text; emitQueryChanged reads its query.
 */
package app.search7

data class QueryChanged(val query: String) : SearchEventType
