package search

import app.effects.SearchEvent

/**
 * Asks the video search to load again; it sets the next load back to an initial one.
 */
object RetryEvent : SearchEvent
