package app.playlist2

/**
 * Kind of media a playlist holds; passed as a Serializable argument between playlist screens.
 */
enum class PlaylistType {
    MUSIC,
    VIDEO,
}
