/*
 * Holds a playlist name, an initial size, a progress value and whether any song failed.
 */
package app.download

internal data class PendingNotification(
    val playlistName: String,
    val initialSize: Int,
    val progress: Float,
    val isAnySongFailed: Boolean
)
