/*
 * Playlist contract; @JvmWildcard makes Java callers see List<? extends DownloadableSong>.
 */
package qualarel.com.zumbacommons.download.interfaces

interface DownloadablePlaylist {
    val id: Long
    val name: String
    val downloadableSongs: List<@JvmWildcard DownloadableSong>
}
