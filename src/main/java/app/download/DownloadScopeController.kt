package app.download

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.notification.DownloadNotifierContract
import java.util.concurrent.ConcurrentHashMap

/**
 * Progress of one playlist's download as its notification shows it: [initialSize] songs were
 * pending when it was first seen, [progress] is the share last shown.
 */
internal data class DownloadSummary(
    val playlistName: String,
    val initialSize: Int,
    val progress: Float = 0f,
    val playlistContainsFailedSong: Boolean = false
)

/**
 * The notifications of playlist downloads: per-playlist progress under the playlist id, the
 * result once a playlist is done, and the retry prompt when a song fails.
 */
internal class PlaylistDownloadNotifier(
    val context: Context,
    private val notifier: DownloadNotifierContract
) {
    val playlistNotificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun notifyDownloadInfo(playlistId: Long, isError: Boolean, playlistName: String?) =
        notifier.notifyDownloadInfo(playlistId, isError, playlistName)

    fun createPlaylistIntent(playlistId: Long): Intent = notifier.createPlaylistIntent(playlistId)

    fun onDownloadFailed() = notifier.showRetryNotification()
}

/**
 * Tracks the playlists whose songs are downloading, keyed by playlist id.
 */
internal class DownloadScopeController(
    val downloadNotifier: PlaylistDownloadNotifier
) {
    val downloadSummaryMap: MutableMap<Long, DownloadSummary> = ConcurrentHashMap()

    /**
     * One summary per playlist named in [snapshots]: its name and how many of the snapshots
     * belong to it.
     */
    fun summarize(snapshots: List<DownloadSnapshot>): Map<Long, DownloadSummary> =
        snapshots.flatMap { it.playlists }
            .groupBy { it.id }
            .mapValues { (_, playlists) -> DownloadSummary(playlists.first().name, playlists.size) }
}
