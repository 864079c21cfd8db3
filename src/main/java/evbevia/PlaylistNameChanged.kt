/*
 * Event carrying the text typed as the new playlist name.
 */
package evbevia

internal data class PlaylistNameChanged(
    val playlistName: String,
) : NameValdeDexEvent
