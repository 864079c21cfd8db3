/*
 * Handles incoming push messages and token refreshes. Each message is first offered to the
 * Iterable SDK. If Iterable does not take it and the message has a notification part, a
 * notification is posted that opens NavigationActivity with the message data as extras. On a token
 * refresh Iterable is told, and the new token is stored in user preferences only while a user id
 * is set. userPreferences is injected in onCreate, which must run before onNewToken reads it.
 */
package com.qualarel.zumba.firebase.messaging

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import app.android.compat.NotificationAudioHelper
import java.util.HashMap
import javax.inject.Inject
import com.qualarel.zumba.preferences.UserPreferences
import app.util.AppUtils

class FirebaseMessaging: FirebaseMessagingService() {
    @Inject
    lateinit var userPreferences: UserPreferences;

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit userPreferences; reading it before this throws
        // UninitializedPropertyAccessException.
        AppUtils.injectService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A true result means Iterable handled the message, so no second notification is built
        // here.
        if(IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            return
        }

        val notification = remoteMessage.notification
        val payload = remoteMessage.data
        // When notification is null, nothing is posted for this message.
        if (notification != null) {
            // Copied into a HashMap so the data map can be put into the intent as a Serializable
            // extra.
            val extras = HashMap(payload)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationAudioHelper.doNothing()
                val channel = NotificationAudioHelper.createDefaultChannel()
                NotificationAudioHelper.enableLights(channel)
                NotificationAudioHelper.disableVibration(channel)
                notificationManager.createNotificationChannel(channel)
            }
            val deepLinkIntent = Intent(this, NavigationActivity::class.java)
            deepLinkIntent.putExtra("notification", extras)
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The request code is the current time in milliseconds truncated to Int, so each
            // message usually gets its own PendingIntent and keeps its own extras instead of
            // reusing an earlier one.
            val deepLinkPendingIntent = PendingIntent.getActivity(
                this, System.currentTimeMillis().toInt(),
                deepLinkIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val sound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(
                this,
                "com.meldetor.zinplay.default_notification_channel_id"
            ).apply {
                setSmallIcon(R.drawable.ic_logo_notif)
                // The app's own drawable: the system resources hold none of the app's ids.
                setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_logo_notif_2))
                setContentTitle(notification.title)
                val text = notification.body
                setContentText(text)
                val bigStyle = NotificationCompat.BigTextStyle()
                bigStyle.bigText(text)
                setStyle(bigStyle)
                setAutoCancel(true)
                color = ContextCompat.getColor(this@FirebaseMessaging, R.color.zumbaRed)
                // Sets the sound with the default stream and audio attributes content type 4
                // (sonification), usage 5 (notification).
                setSound(sound)
                setContentIntent(deepLinkPendingIntent)
            }
            // Seconds taken modulo Int.MAX_VALUE always fit in an Int, so 1,700,000,000,123 ms
            // gives 1,700,000,000. Two messages in the same second share an id, and the later
            // notification replaces the earlier one.
            val id = (System.currentTimeMillis() / 1000 % Int.MAX_VALUE).toInt()
            notificationManager.notify(id, notificationBuilder.build())
        }
    }

    override fun onNewToken(refreshedToken: String) {
        AppUtils.logDebug("itblFCMMessagingService", "New Firebase Token generated")
        IterableFirebaseMessagingService.handleTokenRefresh()
        with(userPreferences) {
            // Without a user id the refreshed token is not saved.
            if (userId != null) {
                firebaseToken = refreshedToken
            }
        }
    }

}
