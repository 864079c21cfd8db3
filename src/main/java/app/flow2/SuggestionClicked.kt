package app.flow2

import app.search7.SearchTab
import app.sync.SearchAction

/** A suggestion was chosen for [query], optionally for a specific tab. */
data class SuggestionClicked(
    val query: String,
    val fetchForTab: SearchTab?,
) :
    SearchAction
