/*
 * Marks a newly created playlist for AI feedback, keyed by its id and the playlist-created
 * connection type.
 */
package app.search2

import app.feedback.ConnectionType

class PlaylistCreatedEmitter(
    private val owner: ValdeDexFeedbackHandler,
) {
    suspend operator fun invoke(playlistId: Long) {
        owner.markPlaylistForAiFeedbackUseCase.execute(
            PlaylistFeedbackKey(playlistId, ConnectionType.PLAYLIST_CREATED),
        )
    }
}
