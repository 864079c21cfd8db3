package app.search2

/**
 * The outcome of the AI playlist preconditions check: OK to create one, a playlist is already being created, or the
 * rate limit is reached.
 */
enum class PlaylistAddStatus { OK, ALREADY_CREATING, LIMIT_REACHED }
