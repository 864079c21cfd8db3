/*
 * Builds the media notifications for audio playback: a loading notification and, for each
 * NotificationData, either a MediaStyle notification tied to the Android media session or a custom
 * RemoteViews fallback layout. createAudioNotification picks the form from the device codename and
 * Android version, and both forms start from baseNotification and share the same previous,
 * play/pause and next PendingIntents. Transport buttons send media-button broadcasts through
 * MediaButtonReceiver, while skip buttons in a single-song session point at a do-nothing broadcast
 * and show gray icons. Every notification built here has ACTION_STOP as its delete intent, so
 * dismissing it asks playback to stop.
 */
package com.qualarel.zumba.audio

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.qualarel.zumba.R
import com.qualarel.zumba.audio.helper.isMultipleSongsSession
import app.image.ImageLoader
import com.qualarel.zumba.view.navigation.NavigationActivity

class AudioNotificationBuilder(val context: Context, private val imageLoader: ImageLoader,
                               private val androidAudioSession: AndroidAudioSession) {

    /**
     * Returns the notification for one playback snapshot; skip buttons are live only when the
     * player media holds several songs, as isMultipleSongsSession reports.
     */
    fun createAudioNotification(data: NotificationData): Notification {
        // Tapping the notification opens NavigationActivity; with request code 0 and
        // FLAG_UPDATE_CURRENT the same PendingIntent is reused on every rebuild.
        val intent = PendingIntent.getActivity(context, 0,
                Intent(context, NavigationActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val isMultipleSongsSession = data.playerMedia.isMultipleSongsSession()

        return if (useDefaultNotification(data.deviceCodeName)) {
            val mediaStyle = MediaStyle().also {
                it.setMediaSession(androidAudioSession.session.sessionToken)
                // Indexes 0, 1 and 2 refer to the actions in the order getDefaultNotification adds
                // them (previous, play/pause, next), so reordering those addAction calls changes
                // what the compact view shows.
                it.setShowActionsInCompactView(0, 1, 2)
            }
            getDefaultNotification(data, isMultipleSongsSession, mediaStyle, intent)
        } else {
            getFallbackNotification(data, isMultipleSongsSession, intent)
        }
    }

    /**
     * Shown before any track data is ready: text only, with no media actions, but with the same
     * content and delete intents as the playback notifications.
     */
    fun createLoadingNotification(): Notification {
        val intent = PendingIntent.getActivity(context, 0,
                Intent(context, NavigationActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)

        return NotificationCompat.Builder(context, AudioNotificationManager.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(intent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(actionPendingIntent(ACTION_STOP))
                .setContentText(context.getString(R.string.notification_loading))
                .build()
    }

    private fun useDefaultNotification(codename: String?) = !isDeviceUnsupported(codename)

    // On Android 5.x, unknown codenames and listed devices get the custom fallback notification
    private fun isDeviceUnsupported(codename: String?) =
            if (Build.VERSION.SDK_INT in 21..22) {
                // A null or blank codename counts as unsupported, so on Android 5.x the fallback
                // is used until a codename is known; the manager's first NotificationData has a
                // null codename because its codename stream starts with null.
                if (codename.isNullOrBlank()) {
                    true
                } else {
                    val unsupportedDevices = context.resources.getStringArray(R.array.unsupported_devices)
                    // Case-insensitive match against the resource list: for codename "Foo" and a
                    // list containing "foo" the index is 0, so the device is unsupported; no match
                    // gives -1 and the MediaStyle path.
                    val index = unsupportedDevices.toList()
                            .indexOfFirst { it.equals(codename, true) }
                    index >= 0
                }
            } else false

    /**
     * Builds the fallback by filling a custom RemoteViews layout by hand, then sets it as the big
     * content view on top of baseNotification.
     */
    private fun getFallbackNotification(data: NotificationData, isPlaylist: Boolean,
                                        contentIntent: PendingIntent): Notification {

        val musicItem = data.musicItem
        val state = data.isPlaying
        val customNotificationView = RemoteViews(context.packageName, R.layout.simple_notification)

        customNotificationView.setTextViewText(R.id.simple_notify_title, musicItem.getDisplayTitle())
        customNotificationView.setTextViewText(R.id.simple_notify_subtitle, musicItem.getDisplaySubtitle(context))
        // For a single song the skip buttons stay in the layout but show gray icons, and their
        // clicks go to the ignore intent that previousAction and nextAction return.
        if (isPlaylist) {
            customNotificationView.setImageViewResource(R.id.simple_notify_forward, R.drawable.ic_forward_player)
            customNotificationView.setImageViewResource(R.id.simple_notify_rewind, R.drawable.ic_rewind_player)
        } else {
            customNotificationView.setImageViewResource(R.id.simple_notify_forward, R.drawable.ic_forward_player_gray)
            customNotificationView.setImageViewResource(R.id.simple_notify_rewind, R.drawable.ic_rewind_player_gray)
        }
        // While playing, the toggle shows the stop icon and sends ACTION_PAUSE; otherwise it shows
        // the play icon and sends ACTION_PLAY.
        customNotificationView.setImageViewResource(R.id.simple_notify_play_pause,
                if (state) R.drawable.ic_stop_player else R.drawable.ic_play_player)

        customNotificationView.setOnClickPendingIntent(R.id.simple_notify_rewind, previousAction(isPlaylist))
        customNotificationView.setOnClickPendingIntent(R.id.simple_notify_play_pause, playPauseAction(state))
        customNotificationView.setOnClickPendingIntent(R.id.simple_notify_forward, nextAction(isPlaylist))

        return baseNotification(contentIntent)
                .setCustomBigContentView(customNotificationView)
                .build()
    }

    /**
     * The artwork bitmap is fetched within this call, before the notification is built,
     * center-cropped and resized to a square of the notification_large_icon dimension, with
     * player_placeholder given as the placeholder.
     */
    private fun getDefaultNotification(data: NotificationData, isPlaylist: Boolean,
                                       mediaStyle: MediaStyle, contentIntent: PendingIntent): Notification {
        val largeImageSize =
                context.resources.getDimensionPixelSize(R.dimen.notification_large_icon)
        val musicItem = data.musicItem
        val state = data.isPlaying
        val bitmap = imageLoader.load(musicItem.image)
                .placeholder(R.drawable.player_placeholder)
                .centerCrop()
                .resize(largeImageSize, largeImageSize)
                .fetchBitmap(context)

        return baseNotification(contentIntent)
                .setLargeIcon(bitmap)
                .setContentTitle(musicItem.name)
                .setContentText(musicItem.getDisplaySubtitle(context))
                .setStyle(mediaStyle)
                .addAction(getAction(if (isPlaylist) R.drawable.ic_rewind_player else R.drawable.ic_rewind_player_gray,
                        context.getString(R.string.notification_previous), previousAction(isPlaylist)))
                .addAction(getAction(if (state) R.drawable.ic_stop_player else R.drawable.ic_play_player,
                        if (state) context.getString(R.string.notification_pause) else context.getString(R.string.notification_play),
                        playPauseAction(state)))
                .addAction(getAction(if (isPlaylist) R.drawable.ic_forward_player else R.drawable.ic_forward_player_gray,
                        context.getString(R.string.notification_next), nextAction(isPlaylist)))
                .build()
    }

    /**
     * Settings shared by both playback forms: maximum priority, public visibility on the lock
     * screen, and a delete intent that sends ACTION_STOP when the user dismisses the notification.
     */
    private fun baseNotification(contentIntent: PendingIntent): NotificationCompat.Builder =
            NotificationCompat.Builder(context, AudioNotificationManager.CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setDeleteIntent(actionPendingIntent(ACTION_STOP))
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

    private fun getAction(icon: Int, title: CharSequence, intent: PendingIntent) =
            NotificationCompat.Action(icon, title, intent)

    private fun playPauseAction(isPlaying: Boolean) =
            actionPendingIntent(if (isPlaying) ACTION_PAUSE else ACTION_PLAY)

    /**
     * With one item the button still gets a PendingIntent, but the ignore broadcast instead of
     * ACTION_SKIP_TO_PREVIOUS, so it stays clickable without skipping.
     */
    private fun previousAction(isMultipleItems: Boolean) =
            if (isMultipleItems) actionPendingIntent(ACTION_SKIP_TO_PREVIOUS)
            else ignoreActionPendingIntent()

    private fun nextAction(isMultipleItems: Boolean) =
            if (isMultipleItems) actionPendingIntent(ACTION_SKIP_TO_NEXT)
            else ignoreActionPendingIntent()

    /** The media button intent of [action] (the service's loading notification deletes with ACTION_STOP). */
    fun createActionIntent(action: Long): PendingIntent = actionPendingIntent(action)

    /**
     * Wraps the action as a media-button PendingIntent via MediaButtonReceiver, so clicks are
     * delivered as media button events.
     */
    private fun actionPendingIntent(action: Long) =
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)

    /**
     * Broadcast limited to this app's package by setPackage and carrying no media action; with the
     * same request code and intent, previous and next share one PendingIntent.
     */
    private fun ignoreActionPendingIntent() =
            PendingIntent.getBroadcast(context, 123,
                    Intent("IGNORE_ACTION").setPackage(context.packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT)

    companion object {
        private const val REQUEST_CODE = 100
    }
}
