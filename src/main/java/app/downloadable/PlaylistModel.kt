package app.downloadable

import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist

/**
 * A playlist whose songs can be downloaded.
 */
interface PlaylistModel : DownloadablePlaylist {
    override val id: Long
    override val name: String
    override val downloadableSongs: List<Song>
}
