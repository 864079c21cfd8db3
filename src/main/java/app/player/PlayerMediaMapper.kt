package app.player

import com.google.common.base.Optional
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.meldetor.player.audio.model.SongOption
import com.meldetor.player.audio.model.toPlayerMedia as trackToPlayerMedia
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem

/**
 * Builds the player's media for a playlist (the live twin of the legacy helper's
 * `Playlist.toPlayerMedia` / `PlaylistItem.playerOptions`).
 */
object PlayerMediaMapper {

    /**
     * Each song becomes a local-player track with its options; playback starts at [initTrackId],
     * or at the first song when it is null. Absent when the playlist has no songs.
     */
    @JvmStatic
    fun createMedia(playlist: Playlist, initTrackId: String?): Optional<PlayerMedia> {
        val songs = playlist.songs
        if (songs.isNullOrEmpty()) return Optional.absent()
        val audioTracks = songs.map { it.toAudioTrack() }
        return Optional.of(
            PlayerMedia(
                audioTracks,
                initTrackId ?: audioTracks[0].id,
                playlist.crossfade * 1000L,
                PlaylistContainerMeta(playlist.id.toString(), playlist.name, playlist.image, playlist.isUserPlaylist)
            )
        )
    }

    /** One song alone as the player's media; see [toPlayerMedia]. */
    @JvmStatic
    fun toPlayerMedia(item: PlaylistItem): PlayerMedia = item.toPlayerMedia()

    fun PlaylistItem.toAudioTrack(): AudioTrack =
        AudioTrack(id, musicItem, PlayerType.LOCAL_PLAYER, accessible, options.orEmpty().mapNotNull { it.toSongOption() })

    /** When several flags are set, the first matching one wins; seconds become milliseconds. */
    private fun PlaylistSongOption.toSongOption(): SongOption? = when {
        isBreak() -> SongOption.Break(getBreakValue())
        isTrim() -> SongOption.Trim(start * 1000L, getTrimEndValue() * 1000L)
        isVolume() -> SongOption.Volume(getPlayerVolumeValue())
        isSpeed() -> SongOption.Speed(getSpeedValue())
        isSoundEffect() -> SongOption.SoundEffect(getSoundEffectId().toString(), start * 1000L)
        else -> null
    }
}

/** One playlist song alone as the player's media (the trim and tempo screens play it so): no crossfade, no container. */
fun PlaylistItem.toPlayerMedia(): PlayerMedia = with(PlayerMediaMapper) { toAudioTrack() }.trackToPlayerMedia()
