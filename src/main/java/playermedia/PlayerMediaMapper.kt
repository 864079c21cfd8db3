package playermedia

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.shared.interfaces.MusicItem

/** Builds the player's media from a list of songs. */
object PlayerMediaMapper {

    /**
     * Each song becomes a local-player track keyed by its media id. Playback starts at
     * [initTrackId], or at the first song when it is null.
     */
    @JvmStatic
    fun toPlayerMedia(initTrackId: String?, tracks: List<MusicItem>): PlayerMedia {
        val audioTracks = tracks.map { AudioTrack(it.mediaId, it, PlayerType.LOCAL_PLAYER, it.isAccessible) }
        return PlayerMedia(audioTracks, initTrackId ?: audioTracks.firstOrNull()?.id.orEmpty())
    }
}
