package app.search7

/**
 * The result tabs of the search screen, in display order.
 */
enum class SearchTab {
    MUSIC,
    VIDEO
}
