package app.paging

/**
 * Page number (1-based) and number of items asked for.
 */
data class PageKey(val page: Int, val pageSize: Int)
