package app.download

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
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

    /**
     * Posts the progress notification of [playlistId]'s download at 0 %, under the playlist id
     * (where later progress replaces it); [indeterminate] shows a running bar instead.
     */
    fun showNotification(playlistId: Long, indeterminate: Boolean, playlistName: String) {
        val contentIntent = PendingIntent.getActivity(
            context,
            0,
            createPlaylistIntent(playlistId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, "com.meldetor.zinplay.download_progress_notification_channel_id")
            .setSmallIcon(R.drawable.ic_zinplay_notification_white_24dp)
            .setContentIntent(contentIntent)
            .setContentTitle(context.getString(R.string.download_notification_downloading_playlist, playlistName))
            .setContentText("0%")
            .setShowWhen(false)
            .setProgress(100, 0, indeterminate)
            .setColor(ContextCompat.getColor(context, R.color.zinnowblack))
            .setSortKey(playlistId.toString())
            .setGroup("download_progress")
            .build()
        playlistNotificationManager.notify(playlistId.toInt(), notification)
    }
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
