/*
 * Selection action that carries the search query text as its only value.
 */
package app.coroutine2

internal data class QueryChanged(
    val query: String
): SelectionAction
