package app.feed

/**
 * Paginated data
 * @param data Data to show
 * @param isLastPage Is this last page
 */
data class Paginated<T>(
    val data: T,
    val isLastPage: Boolean
)
