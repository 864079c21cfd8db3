package app.feedback

/**
 * Where an AI playlist feedback request comes from; rawValue is the section sent with it.
 */
enum class ConnectionType(val rawValue: String) {
    PLAYLIST_CREATED("playlist_created"),
    ADDED_TO_PLAYLIST("added_to_playlist"),
    REPLACED_IN_PLAYLIST("replaced_in_playlist"),
    UNKNOWN("unknown")
}
