package app.download

import androidx.work.WorkInfo

/**
 * The last known [status] of one song's download and the offline [playlists] it belongs to.
 */
internal data class DownloadSnapshot(
    val playlists: List<PlaylistWithName>,
    val status: DownloadState
)

/**
 * Reads the playlists a download worker was tagged with ("playlist_id_<id>_name_<name>").
 */
internal object DownloadTags {

    private const val PLAYLIST_PREFIX = "playlist_id_"
    private const val NAME_SEPARATOR = "_name_"

    /**
     * The playlists named in [workInfo]'s tags; tags of another shape are skipped.
     */
    fun fetchPlaylistNamesForMusic(workInfo: WorkInfo): List<PlaylistWithName> =
        workInfo.tags.mapNotNull { tag ->
            if (!tag.startsWith(PLAYLIST_PREFIX)) return@mapNotNull null
            val rest = tag.removePrefix(PLAYLIST_PREFIX)
            val separator = rest.indexOf(NAME_SEPARATOR)
            if (separator < 0) return@mapNotNull null
            val id = rest.substring(0, separator).toLongOrNull() ?: return@mapNotNull null
            PlaylistWithName(id, rest.substring(separator + NAME_SEPARATOR.length))
        }
}
