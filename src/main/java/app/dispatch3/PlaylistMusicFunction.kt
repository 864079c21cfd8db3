package app.dispatch3

import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem

// Mode 0 appends the music item to a playlist's songs; any other mode tests whether a list contains it.
class PlaylistMusicFunction(
    private val musicItem: MusicItem,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val playlist = value as Playlist
                // A null song list counts as empty. toMutableList makes a new list, so the
                // playlist's own list is never changed.
                val songs = (playlist.songs ?: emptyList()).toMutableList()
                // The item is appended even if the playlist already holds it.
                songs.add(PlaylistItem.newPlaylistItem(musicItem))
                val updatedSongs = songs
                playlist.withUpdatedSongs(updatedSongs)
            }
            else -> {
                val items = value as List<*>
                // Membership is tested with equals.
                musicItem in items
            }
        }
    }
}
