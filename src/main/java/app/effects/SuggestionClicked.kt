package app.effects

/**
 * Event for a search suggestion that was clicked.
 */
data class SuggestionClicked(val query: String) : SearchEvent
