package addmusic

import java.io.Serializable

/**
 * Represents an action performed on a playlist.
 *
 * @property playlistId The unique identifier of the playlist.
 * @property action The action to perform on the playlist.
 * @property songId The unique identifier of the song the action applies to.
 * @property songMediaId The media identifier of the song.
 * @property positionToAdd The position in the playlist to add the song at.
 * @property disableAiAction Whether AI-based actions are disabled.
 */
data class PlaylistAction(
    val playlistId: Long,
    val action: app.effects.PlaylistAction,
    val songId: String? = null,
    val songMediaId: String? = null,
    val positionToAdd: Int? = null,
    val disableAiAction: Boolean = false,
): Serializable
