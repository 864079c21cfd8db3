/*
 * Search event that starts a search for its query and cancels any search still loading.
 */
package search

import app.effects.SearchEvent

data class PerformSearch(val query: String) : SearchEvent
