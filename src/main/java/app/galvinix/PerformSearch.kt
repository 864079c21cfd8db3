/*
 * Wraps a query string as a MusicFlowStep for the search flow.
 */
package app.galvinix

data class PerformSearch(val query: String):MusicFlowStep
