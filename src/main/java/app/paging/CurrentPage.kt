package app.paging

/**
 * Number of the last page requested.
 */
data class CurrentPage(val value: Int)
