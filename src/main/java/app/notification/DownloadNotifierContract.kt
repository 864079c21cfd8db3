package app.notification

import android.app.Notification
import android.content.Intent

/**
 * Posts the download notifications of playlist downloads: the result of one playlist's download
 * and the prompt to retry failed ones.
 */
interface DownloadNotifierContract {
    /** Shows the outcome of the download of [playlistId]; [playlistName] titles it when known. */
    fun notifyDownloadInfo(playlistId: Long, isError: Boolean, playlistName: String?)

    /** The intent that opens [playlistId]'s screen, for the notifications of its download. */
    fun createPlaylistIntent(playlistId: Long): Intent

    /** Shows the notification that lets the user retry failed downloads. */
    fun showRetryNotification()

    /** Id of the ongoing notification that a running download is shown under. */
    val progressNotificationId: Int

    /** Builds that ongoing download notification. */
    fun buildProgressNotification(): Notification
}
