/*
 * Posts the app's download notifications. The first is a progress notification that is only built,
 * for the caller to show. The second is a per-playlist result notice that opens the playlist, and
 * the third is a retry notice whose action sends a broadcast. The constructor registers two
 * channels from NotificationAudioHelper before anything is built, because on API 26 and later a
 * notification posted to a channel id with no channel is not shown. All posting goes through the
 * single NotificationManager fetched at construction.
 */
package app.factory

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.android.compat.NotificationAudioHelper
import app.appcomponent.AuthDependencyHolder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.notification.DownloadNotifierContract
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.view.navigation.NavigationActivity

class DownloadNotifier(
    val context: Context
) : DownloadNotifierContract {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Also the base for the ids in notifyDownloadInfo. Those ids stay above it for non-negative
     * playlist ids, so playlist 0 gets 545.
     */
    override val progressNotificationId = 544

    init {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationAudioHelper.doNothing()
            notificationManager.createNotificationChannel(
                NotificationAudioHelper.createDownloadInfoChannel()
            )
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationAudioHelper.doNothing()
            notificationManager.createNotificationChannel(
                NotificationAudioHelper.createDownloadProgressChannel()
            )
        }
    }

    /**
     * Only builds the notification and never posts it. It carries no progress value or body text.
     */
    override fun buildProgressNotification(): Notification {
        val context = this.context
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every call.
        // FLAG_IMMUTABLE is needed because Android 12 and later reject PendingIntents with no
        // mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, NavigationActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, "com.meldetor.zinplay.download_progress_notification_channel_id")
        builder.setSmallIcon(R.drawable.ic_zinplay_notification_white_24dp)
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(context.getString(R.string.download_notification_downloading_music_title))
        builder.setCategory("download_progress")
        builder.setColor(ContextCompat.getColor(
            context,
            R.color.zinnowblack
        ))
        builder.setAutoCancel(false)
        builder.setShowWhen(true)
        return builder.build()
    }

    override fun createPlaylistIntent(playlistId: Long): Intent {
        // The playlist id travels inside an embedded intent that NavigationActivity unpacks.
        return Intent().putExtra("extra_playlist_id", playlistId).let { embeddedIntent ->
            Intent(context, NavigationActivity::class.java)
                .putExtra("extra_embedded_intent", embeddedIntent)
        }
    }

    override fun notifyDownloadInfo(playlistId: Long, isError: Boolean, playlistName: String?) {
        // Each playlist gets its own id, so a newer result for the same playlist replaces the
        // older one. Ids start above the progress notification id. Example: playlist 7 → 552.
        // toInt() keeps only the low 32 bits, and the addition can wrap.
        val notificationId = playlistId.toInt() + progressNotificationId + 1
        val context = this.context
        // Exactly one of title and text is set: a success shows only a title, and a failure shows
        // only the body text.
        val successTitle = if (isError) null else context.getString(R.string.download_notification_synced_playlist_title, playlistName)
        val text = if (isError)
            context.getString(R.string.download_notification_failed_playlist_description, playlistName)
        else
            null
        // An error notice stays up to 120 s and a success notice 5 s, after which the system
        // cancels it.
        val timeout = if (isError) 120000L else 5000L
        val builder = NotificationCompat.Builder(context, "com.meldetor.zinplay.download_info_notification_channel_id")
        builder.setSmallIcon(R.drawable.ic_zinplay_notification_white_24dp)
        // Intent equality ignores extras, so the notification id is used as request code to give
        // each playlist notification its own PendingIntent. FLAG_UPDATE_CURRENT refreshes its
        // extras for the same playlist.
        builder.setContentIntent(PendingIntent.getActivity(
            context,
            notificationId,
            createPlaylistIntent(playlistId),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        ))
        builder.setContentTitle(successTitle)
        builder.setContentText(text)
        builder.setAutoCancel(false)
        builder.setColor(ContextCompat.getColor(
            context,
            R.color.zinnowblack
        ))
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        // 1 is PRIORITY_HIGH, and 3 combines DEFAULT_SOUND (1) with DEFAULT_VIBRATE (2). These
        // apply below API 26; from API 26 on, the channel's own settings govern.
        builder.setPriority(1)
        builder.setDefaults(3)
        builder.setAutoCancel(true)
        builder.setTimeoutAfter(timeout)
        builder.setCategory("download_info")
        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * The fixed id 456 makes repeated failures replace a single retry notice rather than stacking
     * several.
     */
    override fun showRetryNotification() {
        val context = this.context
        // The explicit receiver intent carries no extras, so with request code 0 every retry
        // notice shares one PendingIntent aimed at RetryMusicDownloadReceiver.
        val retryIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, RetryMusicDownloadReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, "com.meldetor.zinplay.download_info_notification_channel_id")
        builder.setSmallIcon(R.drawable.ic_zinplay_notification_white_24dp)
        builder.setContentTitle(context.getString(R.string.download_notification_error_updating_playlists_title))
        builder.setAutoCancel(false)
        builder.setColor(ContextCompat.getColor(
            context,
            R.color.zinnowblack
        ))
        builder.setPriority(1)
        builder.setDefaults(3)
        builder.setCategory("download_info")
        // Icon 0 leaves the action without an icon; tapping the action fires retryIntent.
        builder.addAction(NotificationCompat.Action(0, context.getString(R.string.notification_retry_action), retryIntent))
        notificationManager.notify(456, builder.build())
    }
}
