package app.feed

import app.filter.FilterSortBy

/**
 * One page asked of a list endpoint: the items matching [query] from [offset] on, at most [limit]
 * of them, sorted by [sortBy].
 */
data class PageRequest(
    val query: String?,
    val offset: Int,
    val limit: Int,
    val sortBy: SortOrder,
) {
    /** The music endpoint's names for [query] and [offset]. */
    val searchQuery: String? get() = query
    val page: Int get() = offset
}

/** The API's sort_field and sort_direction of a list request. */
data class SortOrder(val field: String, val direction: String) {
    companion object {
        /** The fields of the music and video lists; only the name and oldest-first sorts ascend. */
        @JvmStatic
        fun of(sortBy: FilterSortBy): SortOrder = when (sortBy) {
            FilterSortBy.NEWEST_CONTENT -> SortOrder("release_date", "desc")
            FilterSortBy.OLDEST_CONTENT -> SortOrder("release_date", "asc")
            FilterSortBy.NAME_A_Z -> SortOrder("name", "asc")
            FilterSortBy.NAME_Z_A -> SortOrder("name", "desc")
            FilterSortBy.BPM_DESC -> SortOrder("bpm", "desc")
            FilterSortBy.BPM_ASC -> SortOrder("bpm", "asc")
            FilterSortBy.RECENTLY_ADDED_TO_FAVORITES -> SortOrder("favorite_added", "desc")
        }
    }
}
