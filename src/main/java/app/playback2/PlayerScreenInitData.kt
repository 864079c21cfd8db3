/*
 * Immutable value holding a playlist's id and name together with a session id.
 */
package app.playback2

data class PlayerScreenInitData(
    val playlistId: Long,
    val playlistName: String,
    val sessionId: String
)
