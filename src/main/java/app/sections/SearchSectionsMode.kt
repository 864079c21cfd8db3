package app.sections

/**
 * How many result sections the music search tab shows: none (a no-results placeholder), the one
 * section that has results, or both.
 */
enum class SearchSectionsMode {
    NO_RESULTS,
    ONE_SECTION,
    BOTH_SECTIONS
}
