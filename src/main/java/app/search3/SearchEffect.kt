package app.search3

/**
 * One-off signals of the search store to its screen.
 */
enum class SearchEffect {
    /** The expanded music section was collapsed for a new search. */
    MUSIC_RESULTS_RESET,

    /** The query and the results were cleared. */
    SEARCH_RESET,

    /** The query field was emptied. */
    QUERY_CLEARED,
}
