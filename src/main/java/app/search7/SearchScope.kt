package app.search7

/**
 * What a search screen looks through: everything (GLOBAL) or only music or only videos.
 */
enum class SearchScope {
    GLOBAL,
    MUSIC,
    VIDEO
}
