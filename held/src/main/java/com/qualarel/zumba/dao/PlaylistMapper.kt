package com.qualarel.zumba.dao

import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist

/**
 * The property holds the whole PlaylistWithSongs. The invoke parameter shadows it, hence
 * this.songs below.
 */
class PlaylistMapper(val songs: PlaylistWithSongs, val synced: Boolean) : Function1<List<PlaylistSong>, Playlist> {
    override fun invoke(songs: List<PlaylistSong>): Playlist {
        // A null name, created or duration throws NullPointerException. A missing crossfade
        // becomes 8 and a missing trimmedDuration becomes 0.
        return Playlist(id = this.songs.id,
                image = this.songs.image,
                name = this.songs.name!!,
                songs = songs,
                created = this.songs.created!!,
                modified = this.songs.modified,
                synced = synced,
                crossfade = this.songs.crossfade ?: 8,
                trimmedDuration = this.songs.trimmedDuration ?: 0,
                duration = this.songs.duration!!,
                calculatedDuration = this.songs.calculatedDuration)
    }
}
