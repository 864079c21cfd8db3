package com.qualarel.zumba.firebase.messaging

import A1.r_2
import A1.s_2
import A1.t_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import app.android.compat.NotificationAudioHelper
import core.RemoteRoutes
import java.util.HashMap
import javax.inject.Inject
import com.qualarel.zumba.preferences.UserPreferences
import app.util.AppUtils

class FirebaseMessaging: FirebaseMessagingService() {
    @Inject
    lateinit var userPreferences: UserPreferences;

    override fun onCreate() {
        super.onCreate()
        // Injection runs in onCreate, before onNewToken reads the lateinit userPreferences, which
        // would throw if still unset.
        AppUtils.injectService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Returning here stops this service from building its own notification for messages
        // Iterable handled.
        if(IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)) {
            return
        }

        val notification = remoteMessage.t()
        val payload = remoteMessage.data
        // When t() returns null, nothing is posted for this message.
        if (notification != null) {
            // HashMap is Serializable, so the payload copy can travel as an intent extra.
            val extras = HashMap(payload)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from API 26; older versions rely on the sound and
            // stream set on the builder.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationAudioHelper.prepareChannel()
                val channel = NotificationAudioHelper.createDefaultChannel()
                NotificationAudioHelper.enableLights(channel)
                NotificationAudioHelper.disableVibration(channel)
                notificationManager.createNotificationChannel(channel)
            }
            val deepLinkIntent = Intent(this, NavigationActivity::class.java)
            deepLinkIntent.putExtra("notification", extras)
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_IMMUTABLE is required when targeting API 31 or later; FLAG_ONE_SHOT lets the
            // intent fire only once.
            val deepLinkPendingIntent = PendingIntent.getActivity(
                this, 0,
                deepLinkIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val sound =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = t_2(
                this,
                "com.meldetor.zinplay.default_notification_channel_id"
            ).apply {
                A_3.icon = R.drawable.ic_logo_notif
                e(BitmapFactory.decodeResource(Resources.getSystem(), R.drawable.ic_logo_notif_2))
                e = t_2.b(notification.a as String?)
                val text = notification.b as String?
                f = t_2.b(text)
                val bigStyle = r_2()
                bigStyle.d = t_2.b(text)
                f(bigStyle)
                d(Notification.FLAG_AUTO_CANCEL, true)
                u = ContextCompat.getColor(this@FirebaseMessaging, R.color.zumbaRed)
                A_3.sound = sound
                A_3.audioStreamType = Notification.STREAM_DEFAULT
                // Audio attributes: content type 4, usage 5
                A_3.audioAttributes = s_2.a(s_2.d(s_2.c(s_2.b(), 4), 5))
                g = deepLinkPendingIntent
            }
            // Seconds since the epoch, reduced to fit an Int: 1,700,000,000,123 ms gives
            // 1,700,000,000. Two messages in the same second share an id, so the later replaces
            // the earlier.
            val id = (System.currentTimeMillis() / 1000 % Int.MAX_VALUE).toInt()
            notificationManager.notify(id, notificationBuilder.a())
        }
    }

    override fun onNewToken(refreshedToken: String) {
        AppUtils.logDebug("itblFCMMessagingService", "New Firebase Token generated")
        // Runs whether or not a user is logged in.
        RemoteRoutes.instance.onTokenRefreshed()
        with(userPreferences) {
            // The token is saved only while a user id exists; otherwise it is dropped.
            if (getUserId() != null) {
                setFirebaseToken(refreshedToken)
            }
        }
    }

}
