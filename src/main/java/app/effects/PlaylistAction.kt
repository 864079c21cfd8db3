package app.effects

/**
 * What a screen that picks songs or videos does with its target playlist.
 */
enum class PlaylistAction {
    ADD,
    REPLACE,
    CREATE
}
