/*
 * Search event for a tapped suggestion; fetchForTab may be null.
 */
package app.search7

import app.effects.SearchEvent

data class SuggestionClicked(
    val query: String,
    val fetchForTab: SearchTab?
) : SearchEvent
