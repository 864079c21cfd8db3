/*
 * Reports whether any downloader snapshot is active and lists the playlist with this id; with no
 * snapshots the answer is false.
 */
package app.download

import java.util.concurrent.Callable

class HasActiveDownloadCallable(
    private val downloadManager: MusicDownloader,
    private val playlistId: Long
) : Callable<Boolean> {

    override fun call(): Boolean {
        val state = downloadManager.snapshots
        return state.values.any { snapshot ->
            snapshot.status.active && snapshot.playlists.any { it.id == playlistId }
        }
    }
}
