package app.filters

/**
 * The wire values of the filter options, as the search API and analytics send them.
 */
object FilterKeys {

    @JvmStatic
    fun qualityToString(bpm: Bpm): String = when (bpm) {
        Bpm.LOW -> "low"
        Bpm.MEDIUM -> "medium"
        Bpm.HIGH -> "high"
    }

    @JvmStatic
    fun sortOrderToString(sort: SortOption): String = when (sort) {
        SortOption.MOST_RELEVANT -> "relevance"
        SortOption.NEWEST -> "published_desc"
        SortOption.OLDEST -> "published_asc"
        SortOption.MOST_PLAYED -> "plays_desc"
        SortOption.HIGHEST_RATED -> "rating_desc"
        SortOption.A_TO_Z -> "name_asc"
        SortOption.Z_TO_A -> "name_desc"
        SortOption.BPM_HIGH_TO_LOW -> "bpm_desc"
        SortOption.BPM_LOW_TO_HIGH -> "bpm_asc"
        SortOption.RECENTLY_ADDED_TO_FAVORITES -> "favorite_added"
        // Playlist-only orders have no server sort value.
        SortOption.DATE_MODIFIED_NEWEST,
        SortOption.DATE_MODIFIED_OLDEST,
        SortOption.PLAYLIST_LENGTH_LONGEST,
        SortOption.PLAYLIST_LENGTH_SHORTEST,
        -> ""
    }
}
