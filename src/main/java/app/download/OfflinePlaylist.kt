package app.download

import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.api.model.PlaylistWithSongs
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import qualarel.com.zumbacommons.download.interfaces.DownloadableSong

/**
 * A user playlist as its download sees it: the id, the name and the songs that can be stored on
 * the device (accessible songs of the catalogue; the device's own songs are never downloaded).
 */
internal class OfflinePlaylist(playlist: PlaylistWithSongs) : DownloadablePlaylist {
    override val id: Long = playlist.id
    override val name: String = playlist.name.orEmpty()
    override val downloadableSongs: List<DownloadableSong> = playlist.songs.orEmpty()
        .filter { it.isAccessible && !it.music.isLocalMusic }
        .map { OfflineSong(it.music.id) }
}

internal data class OfflineSong(override val musicId: String) : DownloadableSong

/** The details fetched for a playlist kept offline. */
internal class PlaylistDetailsResponse(val playlistDetails: DownloadablePlaylist)

/** The stream URLs of a playlist's songs, as fetched for its download. */
class PlaylistSongsUrls(val songsUrls: List<PlaylistSongUrl>)
