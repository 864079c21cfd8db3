package app.playlist.feedback

/**
 * The feedback type picked in the playlist feedback dialog.
 */
enum class ActionHandler {
    LIKE,
    DISLIKE
}
