/*
 * Describes one synchronization request. PlaylistSyncManager sets at most one id; the getters
 * return the fields unchanged.
 */
package app.download

data class SynchronizationMeta(
    val playlistToAdd: Long? = null,
    val playlistToRemove: Long? = null,
    val updatedPlaylist: Long? = null
) {
    val addedPlaylistId: Long? get() = playlistToAdd
    val removedPlaylistId: Long? get() = playlistToRemove
    val updatedPlaylistId: Long? get() = updatedPlaylist
}
