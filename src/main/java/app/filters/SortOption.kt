package app.filters

/**
 * The orders a list of songs, videos or playlists can be sorted in.
 */
enum class SortOption {
    MOST_RELEVANT,
    NEWEST,
    OLDEST,
    MOST_PLAYED,
    HIGHEST_RATED,
    A_TO_Z,
    Z_TO_A,
    BPM_HIGH_TO_LOW,
    BPM_LOW_TO_HIGH,
    RECENTLY_ADDED_TO_FAVORITES,
    DATE_MODIFIED_NEWEST,
    DATE_MODIFIED_OLDEST,
    PLAYLIST_LENGTH_LONGEST,
    PLAYLIST_LENGTH_SHORTEST
}
