package app.home

/**
 * Loading state of a paged list: [isActive] while a page load runs.
 */
data class PlaybackEvent(val isActive: Boolean)
