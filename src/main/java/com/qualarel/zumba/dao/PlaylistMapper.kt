/*
 * Turns a server PlaylistWithSongs plus its resolved items into an audio Playlist, with synced
 * becoming isUserPlaylist.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem

class PlaylistMapper(val songs: PlaylistWithSongs, val synced: Boolean) : Function1<List<PlaylistItem>, Playlist> {
    override fun invoke(songs: List<PlaylistItem>): Playlist {
        // The parameter songs is the item list and this.songs is the server playlist; a null name,
        // created or duration throws at !!, while a null crossfade, trimmedDuration or
        // calculatedDuration becomes 8, 0 or 0.0.
        return Playlist(id = this.songs.id,
                image = this.songs.image,
                name = this.songs.name!!,
                songs = songs,
                created = this.songs.created!!,
                modified = this.songs.modified,
                isUserPlaylist = synced,
                crossfade = this.songs.crossfade ?: 8,
                trimmedDuration = this.songs.trimmedDuration ?: 0,
                duration = this.songs.duration!!,
                calculatedDuration = this.songs.calculatedDuration ?: 0.0,
                createdSource = this.songs.createdSource)
    }
}
