/*
 * Successful result of saving a playlist name: the id, the name, and whether it has an initial
 * item.
 */
package app.playlist.name

data class NameSubmitted(val playlistId: Long, val playlistName: String, val hasInitialItem: Boolean)
