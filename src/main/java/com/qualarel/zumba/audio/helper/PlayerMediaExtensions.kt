/*
 * Extension functions that wrap music items, playlist items, playlists and lists of music items
 * into a PlayerMedia, and that query whether a PlayerMedia came from a playlist or holds more than
 * one track.
 */
package com.qualarel.zumba.audio.helper

import qualarel.com.zumbacommons.audio.model.PlayerMedia

import com.qualarel.zumba.audio.PlaylistContainerMeta
import com.qualarel.zumba.audio.toContainerMeta
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.shared.interfaces.MusicItem

fun PlayerMedia.isRelatedToPlaylist() = mediaContainerMeta is PlaylistContainerMeta

/**
 * The safe cast gives null when the container meta is absent or is not a playlist, so callers get
 * the playlist meta or nothing.
 */
fun PlayerMedia.playlistContainer() = mediaContainerMeta as? PlaylistContainerMeta

fun PlayerMedia.isMultipleSongsSession() = audioTracks.size > 1

fun MusicItem.toPlayerMedia() = listOf(this.toAudioTrack()).let { audioTracks ->
    PlayerMedia(
            audioTracks = audioTracks,
            initTrackId = audioTracks[0].id
    )
}

fun PlaylistItem.toPlayerMedia() = listOf(this.toAudioTrack()).let { audioTracks ->
    PlayerMedia(
            audioTracks = audioTracks,
            initTrackId = audioTracks[0].id
    )
}

/**
 * songs!! throws if the playlist has no song list, and audioTracks[0] throws on an empty one
 * unless initTrackId is given. crossfade is multiplied by 1000 into crossfadeMs, so a crossfade of
 * 3 gives 3000.
 */
fun Playlist.toPlayerMedia(initTrackId: String? = null) = songs!!.map { it.toAudioTrack() }.let { audioTracks ->
    PlayerMedia(
            audioTracks = audioTracks,
            initTrackId = initTrackId ?: audioTracks[0].id,
            mediaContainerMeta = this.toContainerMeta(),
            crossfadeMs = crossfade * 1000.toLong()
    )
}

/**
 * With no initTrackId the first track's id is used, so an empty receiver list with no initTrackId
 * throws at audioTracks[0].
 */
fun List<MusicItem>.toPlayerMedia(initTrackId: String? = null) = this.map { it.toAudioTrack() }.let { audioTracks ->
    PlayerMedia(
            audioTracks = audioTracks,
            initTrackId = initTrackId ?: audioTracks[0].id
    )
}
