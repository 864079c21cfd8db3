/*
 * Records a playlist in the check queue when songs were added. It diffs the old and new song lists
 * with a SongsDiffCallback and passes the result to a PlaylistChangesNotifier, which queues the
 * new playlist's id.
 */
package com.qualarel.zumba.view.playlist.detector

import androidx.recyclerview.widget.DiffUtil
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.preferences.AppPreferences
import javax.inject.Inject

class PlaylistChangesManager @Inject constructor(private val preferences: AppPreferences) {
    fun addPlaylistToCheckQueueIfSongsChanged(oldPlaylist: Playlist, newPlaylist: Playlist) {
        val callback = SongsDiffCallback(
                oldSongs = oldPlaylist.songs,
                newSongs =  newPlaylist.songs
        )
        // The diff runs in the calling thread. The id passed on is the new playlist's id, so the
        // old playlist's id is never used.
        DiffUtil.calculateDiff(callback)
                .dispatchUpdatesTo(
                        PlaylistChangesNotifier(
                                playlistId = newPlaylist.id,
                                preferences = preferences
                        )
                )
    }
}
