package com.qualarel.zumba.dao

import com.meldetor.shared.api.model.Artist
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.model.LocalMusic as DeviceLocalMusic

/**
 * The device song as read by LocalMusicDao, in the form a PlaylistSong holds.
 */
fun DeviceLocalMusic.toPlaylistLocalMusic(): LocalMusic = LocalMusic(
        id = id,
        name = name,
        source = source,
        subtitle = subtitle ?: "",
        duration = duration,
        bpm = bpm ?: 0,
        keywords = keywords,
        image = image,
        artist = Artist(artist.id, artist.name),
        releaseDate = releaseDate,
        favoriteAdded = 0L,
        uri = uri,
        hashedIdentity = localHashIdentity,
        hasSollaRo = hasSollaRo(),
        fileSize = null,
        fileExtension = null)

/**
 * A playlist's device song in the form LocalMusicDao looks songs up by.
 */
fun LocalMusic.toDeviceLocalMusic(): DeviceLocalMusic = DeviceLocalMusic(
        id,
        name,
        com.qualarel.zumba.api.model.Artist(artist.id, artist.name),
        source,
        duration,
        bpm,
        releaseDate,
        keywords,
        uri,
        image,
        subtitle,
        hashedIdentity)
