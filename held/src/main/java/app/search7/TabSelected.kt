package app.search7

/**
 * As a data class, two events for the same tab compare equal.
 */
data class TabSelected(val tab: SearchTab) : SearchEvent
