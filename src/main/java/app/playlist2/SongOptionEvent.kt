package app.playlist2

/**
 * A song menu option, as analytics reports it.
 */
enum class SongOptionEvent {
    ADD_TO_FAVOURITES,
    ADD_TO_PLAYLIST,
    PLAY_RELATED_VIDEO,
    PUSH_TO_CHROME_CAST,
    PUSH_TO_FIRE_STICK,
    REMOVE_FROM_FAVOURITES,
    REMOVE_FROM_PLAYLIST
}
