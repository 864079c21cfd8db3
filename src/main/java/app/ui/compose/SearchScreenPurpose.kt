package app.ui.compose

/**
 * Why a music/video search screen is shown: plain search, or picking songs to add to a playlist.
 */
enum class SearchScreenPurpose {
    SEARCH,
    ADD_TO_PLAYLIST
}
