/*
 * Notification contract keyed by playlist id: progress and heads-up notifications per playlist,
 * progress cancellation, and a summary Notification with its own id.
 */
package qualarel.com.zumbacommons.download.interfaces

import android.app.Notification

interface DownloadNotificationManager {
    fun showDownloadProgressNotification(playlistId: Long, playlistName: String, progress: Float)
    fun showInfoHeadsUpNotification(playlistId: Long, playlistName: String?, downloadFinished: Boolean)
    fun cancelProgressNotification(playlistId: Long)
    fun createProgressSummaryNotification(): Notification
    val summaryNotificationId: Int
}
