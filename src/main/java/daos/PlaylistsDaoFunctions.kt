package daos

import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.dao.LocalMusicDao
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.toPlaylistLocalMusic
import com.meldetor.shared.api.model.ZinMusic
import rx.Observable

/**
 * Reads the device songs of a playlist by id, keyed by their id.
 */
class LocalMusicResolver(val localMusicDao: LocalMusicDao, val songs: List<LocalMusic>) :
    (Any) -> Observable<Map<String, LocalMusic>> {
    override fun invoke(ignored: Any): Observable<Map<String, LocalMusic>> {
        return localMusicDao.localMusicForIdsObservable(songs.map { it.id })
            .map { found -> found.mapValues { it.value.toPlaylistLocalMusic() } }
    }
}

/**
 * Builds the playlist items: zin songs as they are, local songs found on this device with their
 * current uri, the others as not accessible.
 */
class PlaylistSongsMerger(val songs: List<PlaylistSong>, val owner: PlaylistsDao) :
    (Map<String, LocalMusic>) -> List<PlaylistItem> {
    override fun invoke(localMusic: Map<String, LocalMusic>): List<PlaylistItem> {
        return songs.map { song ->
            val music = song.music
            if (music.isLocalMusic) {
                val found = localMusic[music.id]
                if (found != null) PlaylistItem.forMyLocalSong(song, found, found.uri)
                else PlaylistItem.forNonAccessibleLocalSong(song)
            } else if (music is ZinMusic) {
                PlaylistItem.fromZinSong(song, music)
            } else {
                PlaylistItem.forNonAccessibleLocalSong(song)
            }
        }
    }
}

/**
 * Stores the updated playlist in its disk cache entry, and in the music playlists repository's (its edits read
 * from it) as the repository's own answers are (PlaylistMapper 6).
 */
class UpdatedPlaylistListener(val owner: PlaylistsDao) : (Playlist) -> Unit {
    override fun invoke(playlist: Playlist) {
        owner.playlistCache(playlist.id.toString()).writeToCache(playlist)
        owner.playlistRepository?.let { app.playlist.PlaylistMapper(it, 6)(playlist) }
    }
}

/**
 * The server's answer, passed on once its playlist has been stored.
 */
class UpdatedPlaylistMapper(val response: PlaylistWithSongs) : (Playlist) -> PlaylistWithSongs {
    override fun invoke(playlist: Playlist): PlaylistWithSongs = response
}
