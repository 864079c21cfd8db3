package app.downloadable

/**
 * A playlist whose songs can be downloaded.
 */
interface PlaylistModel {
    val id: Long
    val name: String
    val downloadableSongs: List<Song>
}
