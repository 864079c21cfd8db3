package app.feed

import app.filters.SortOption

/**
 * Parameters of a single page request
 * @param limit max items count
 */
data class RequestData(
    val sortBy: SortOption,
    val offset: Int,
    val query: String?,
    val limit: Int = 25,
    val isFirstPage: Boolean = true
)
