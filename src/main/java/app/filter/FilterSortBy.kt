package app.filter

/**
 * Sort keys of the music and video lists (the keys the list requests and caches are built with).
 * Search's SortOption is mapped onto these by toFilterSortBy().
 */
enum class FilterSortBy {
    NEWEST_CONTENT,
    OLDEST_CONTENT,
    NAME_A_Z,
    NAME_Z_A,
    BPM_DESC,
    BPM_ASC,
    RECENTLY_ADDED_TO_FAVORITES
}
