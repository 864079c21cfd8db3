/*
 * Builds and posts download notifications for playlists: a progress bar for each playlist, a
 * heads-up info notice for a running or finished download, and a summary that heads the progress
 * group. Both channels are created in init, at construction, so they exist before any notify call
 * on Android O and later. Progress notifications use the playlist id as their id, and info notices
 * use 545 plus that id. The PendingIntent request codes follow the same split, so each playlist's
 * notifications open NavigationActivity for that playlist.
 */
package com.qualarel.zumba.audio.download

import com.qualarel.zumba.deeplink.DeepLinkMediaManager
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import qualarel.com.zumbacommons.download.interfaces.DownloadNotificationManager
import com.qualarel.zumba.R
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.utils.color
import com.qualarel.zumba.view.navigation.NavigationActivity
import javax.inject.Inject
import kotlin.math.min

class MusicDownloadNotificationManager @Inject constructor(@Dagger.ForApplication val context: Context)
    : DownloadNotificationManager {

    /**
     * Looked up once from the application context and used for every notify, cancel and channel
     * call.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override val summaryNotificationId: Int = NOTIFICATION_ID_SUMMARY

    init {
        createDownloadInfoChannel()
        createDownloadProgressChannel()
    }

    override fun cancelProgressNotification(playlistId: Long) {
        // The progress notification id is the playlist id truncated to Int. For example, playlist
        // 7 uses id 7 for progress and 545 + 7 = 552 for info.
        notificationManager.cancel(playlistId.toInt())
    }

    /**
     * Playlist 7 posts its info notice as 552, so the notice never replaces progress notification
     * 7, and cancelProgressNotification leaves it in place.
     */
    override fun showInfoHeadsUpNotification(playlistId: Long, playlistName: String?, downloadFinished: Boolean) {
        notificationManager.notify(
                NOTIFICATION_ID_INFO + playlistId.toInt(),
                createDownloadInfoNotification(playlistId, playlistName, downloadFinished))
    }

    override fun showDownloadProgressNotification(playlistId: Long, playlistName: String, progress: Float) {
        notificationManager.notify(
                playlistId.toInt(),
                createProgressNotification(playlistId, playlistName, progress))
    }

    private fun createDownloadInfoNotification(playlistId: Long, playlistName: String?, downloadFinished: Boolean): Notification {
        // While a download runs, the title names the playlist and the text is the stay-connected
        // string; once it has finished there is no title, and the text reports completion.
        val infoText = if (!downloadFinished)
            context.getString(R.string.download_notification_being_downloaded, playlistName)
        else null
        val message = if (downloadFinished)
            context.getString(R.string.download_notification_completed, playlistName)
        else context.getString(R.string.download_notification_stay_connected)
        // A finished notice times out after 2 * 60 * 1000 = 120000 ms, and an in-progress one
        // after 5000 ms.
        val timeoutMillis = when (downloadFinished) {
            true -> 2 * 60 * 1000L
            false -> 5 * 1000L
        }

        return NotificationCompat.Builder(context, CHANNEL_ID_HEADS_UP_INFO)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(contentIntent(playlistId))
                .setContentTitle(infoText)
                .setContentText(message)
                .setShowWhen(false)
                .setColor(context.color(R.color.accent))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setTimeoutAfter(timeoutMillis)
                .setGroup(GROUP_HEADS_UP_INFO)
                .build()
    }

    private fun createProgressNotification(playlistId: Long, playlistName: String, progress: Float): Notification {
        // Extras do not count toward PendingIntent identity, so the playlist id is the request
        // code: each playlist's notification keeps its own PendingIntent.
        val intent = PendingIntent.getActivity(context, playlistId.toInt(), playlistIntent(playlistId), PendingIntent.FLAG_UPDATE_CURRENT)
        // Progress is a fraction: 0.456 gives (45.6).toInt() = 45, while 1.2 gives 120, which is
        // clamped to the bar's maximum of 100.
        val progressPercent: Int = min((progress * 100).toInt(), 100)

        // The sort key orders progress notifications in the group by playlist id as text, so
        // playlist 12 sorts before playlist 7.
        return NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOAD_PROGRESS)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(intent)
                .setContentTitle(context.getString(R.string.download_notification_downloading_playlist, playlistName))
                .setContentText("$progressPercent%")
                .setShowWhen(false)
                .setProgress(100, progressPercent, false)
                .setColor(context.color(R.color.accent))
                .setSortKey(playlistId.toString())
                .setGroup(GROUP_DOWNLOAD_PROGRESS)
                .build()
    }

    /**
     * Request code 0 and no extras mean a tap on the summary opens NavigationActivity without a
     * playlist. setGroupSummary makes it the header of the progress group. This class never posts
     * the summary itself, so callers post it under summaryNotificationId.
     */
    override fun createProgressSummaryNotification(): Notification {
        val intent = PendingIntent.getActivity(
                context, 0, Intent(context, NavigationActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT)

        return NotificationCompat.Builder(context, CHANNEL_ID_DOWNLOAD_PROGRESS)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(intent)
                .setContentTitle(context.getString(R.string.download_notification_downloading))
                .setGroup(GROUP_DOWNLOAD_PROGRESS)
                .setColor(context.color(R.color.accent))
                .setShowWhen(false)
                .setGroupSummary(true)
                .build()
    }

    /**
     * The playlist id sits inside an inner Intent stored under EXTRA_EMBEDDED_INTENT. A receiver
     * has to unpack that Intent before it can read EXTRA_PLAYLIST_ID.
     */
    private fun playlistIntent(playlistId: Long): Intent {
        val embeddedIntent = Intent()
                .putExtra(DeepLinkMediaManager.EXTRA_PLAYLIST_ID, playlistId)
        return Intent(context, NavigationActivity::class.java)
                .putExtra(DeepLinkMediaManager.EXTRA_EMBEDDED_INTENT, embeddedIntent)
    }

    /**
     * Request code 545 + id keeps this PendingIntent apart from the progress one for the same
     * playlist.
     */
    private fun contentIntent(playlistId: Long): PendingIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_ID_INFO + playlistId.toInt(),
            playlistIntent(playlistId),
            PendingIntent.FLAG_UPDATE_CURRENT)

    @TargetApi(Build.VERSION_CODES.O)
    private fun createDownloadInfoChannel() {
        // Channels exist only from Android O on, so the early return skips older versions, and the
        // guard matches the @TargetApi annotation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // High importance lets info notices appear as heads-up on O and later, while progress uses
        // a low-importance channel so frequent updates stay quiet.
        val channel = NotificationChannel(CHANNEL_ID_HEADS_UP_INFO,
                CHANNEL_NAME_HEADS_UP_INFO, NotificationManager.IMPORTANCE_HIGH)

        notificationManager.createNotificationChannel(channel)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createDownloadProgressChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(CHANNEL_ID_DOWNLOAD_PROGRESS,
                CHANNEL_NAME_DOWNLOAD_PROGRESS, NotificationManager.IMPORTANCE_LOW)

        notificationManager.createNotificationChannel(channel)
    }

    companion object {

        private const val CHANNEL_ID_HEADS_UP_INFO =
                "com.meldetor.zinplay.download_info_notification_channel_id"

        private const val CHANNEL_NAME_HEADS_UP_INFO =
                "Download Info"

        private const val CHANNEL_ID_DOWNLOAD_PROGRESS =
                "com.meldetor.zinplay.download_progress_notification_channel_id"

        private const val CHANNEL_NAME_DOWNLOAD_PROGRESS =
                "Music Download Progress"

        private const val GROUP_HEADS_UP_INFO =
                "download_info"

        private const val GROUP_DOWNLOAD_PROGRESS =
                "download_progress"

        /**
         * Info ids are this value plus the playlist id; they start above the summary id.
         */
        private const val NOTIFICATION_ID_INFO = 545
        const val NOTIFICATION_ID_SUMMARY = 544
    }

}
