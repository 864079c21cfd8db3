/*
 * Passes the id of a completed playlist state to the emitter and ignores other states.
 */
package app.search2

class PlaylistCreatedHandler(
    private val callback: PlaylistCreatedEmitter,
) {
    suspend operator fun invoke(value: PlaylistState) = when (value) {
        is CompletedState -> {
            callback(value.createdPlaylistId)
        }
        else -> Unit
    }
}
