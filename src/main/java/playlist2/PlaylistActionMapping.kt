package playlist2

import app.effects.PlaylistAction
import app.feedback.ConnectionType
import com.meldetor.appcompose.api.model.AiRateLimitFeature

/**
 * Maps this [PlaylistAction] to the corresponding [ConnectionType].
 *
 * @return The [ConnectionType] associated with the playlist action
 */
fun PlaylistAction.toPlaylistResult(): ConnectionType = when (this) {
    // With no else branch this when must stay exhaustive, so each new PlaylistAction needs a
    // result here.
    PlaylistAction.CREATE -> ConnectionType.PLAYLIST_CREATED
    PlaylistAction.ADD -> ConnectionType.ADDED_TO_PLAYLIST
    PlaylistAction.REPLACE -> ConnectionType.REPLACED_IN_PLAYLIST
}

/**
 * Maps this [PlaylistAction] to the corresponding [AiRateLimitFeature].
 *
 * @return The [AiRateLimitFeature] associated with the playlist action
 */
fun PlaylistAction.toRateLimitFeature(): AiRateLimitFeature = when (this) {
    // Likewise, every PlaylistAction needs a rate-limit feature here.
    PlaylistAction.CREATE -> AiRateLimitFeature.PlaylistCreate
    PlaylistAction.ADD -> AiRateLimitFeature.AddSong
    PlaylistAction.REPLACE -> AiRateLimitFeature.ReplaceSong
}
