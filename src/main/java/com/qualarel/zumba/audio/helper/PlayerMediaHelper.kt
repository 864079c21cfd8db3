/*
 * Builds PlayerMedia objects from the same sources as the extension functions, with the caller
 * naming the start track, and sums track durations. Only forPlaylist attaches container meta and
 * crossfade.
 */
package com.qualarel.zumba.audio.helper

import qualarel.com.zumbacommons.audio.model.PlayerMedia

import com.qualarel.zumba.audio.toContainerMeta
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.interfaces.MusicItem

object PlayerMediaHelper {

    /**
     * initTrackId is passed through as given and is not checked against the ids of the mapped
     * tracks.
     */
    fun fromMusicItems(music: List<MusicItem>, initTrackId: String): PlayerMedia {
        val audioTracks = music.map { it.toAudioTrack() }
        return PlayerMedia(
                audioTracks = audioTracks,
                initTrackId = initTrackId)
    }

    /**
     * The start id is the music item's own id, not the id of the converted audio track as in the
     * extension version.
     */
    fun forMusicItem(musicItem: MusicItem): PlayerMedia = PlayerMedia(
            audioTracks = listOf(musicItem.toAudioTrack()),
            initTrackId = musicItem.id)

    fun forPlaylistItem(playlistItem: PlaylistItem): PlayerMedia {

        val audioTracks = listOf(playlistItem.toAudioTrack())

        return PlayerMedia(
                audioTracks = audioTracks,
                initTrackId = playlistItem.id
        )

    }

    /**
     * Same mapping as Playlist.toPlayerMedia, except that the start track is required. songs!!
     * throws when the playlist has no song list.
     */
    fun forPlaylist(playlist: Playlist, initTrackId: String): PlayerMedia {
        return PlayerMedia(
                audioTracks = playlist.songs!!.map { it.toAudioTrack() },
                initTrackId = initTrackId,
                mediaContainerMeta = playlist.toContainerMeta(),
                crossfadeMs = playlist.crossfade * 1000.toLong()
        )
    }

    /**
     * Adds up trimmedDurationMs over all tracks, so a media with no tracks gives 0.
     */
    fun tracksDurationMs(playerMedia: PlayerMedia) = playerMedia.audioTracks.sumOf { it.trimmedDurationMs }
}
