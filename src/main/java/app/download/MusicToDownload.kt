/*
 * Pairs a song id with its nullable download URL and the set of named playlists tied to it.
 */
package app.download

internal data class MusicToDownload(
    val musicId: String,
    val downloadUrl: String?,
    val playlists: Set<PlaylistWithName>,
)
