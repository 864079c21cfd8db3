/*
 * Holds a download state together with a set of named playlists.
 */
package app.download

internal data class SnapshotData(
    val playlists: Set<PlaylistWithName>,
    val status: DownloadState
)
