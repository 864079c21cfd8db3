/*
 * Runs audio playback as a media browser service and keeps it alive in the foreground until the
 * playback session or a Bluetooth disconnect ends it. onCreate injects dependencies, builds the
 * media session, connects a browser back to this service, shows a placeholder notification, and
 * takes wake and Wi-Fi locks. onStartCommand keeps the foreground state and passes media button
 * intents to the session. stopService and onDestroy then undo this setup. The shared subscriptions
 * hold both shutdown streams and are cleared on destroy.
 */
package com.qualarel.zumba.audio

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.audio.playback.core.BrowserConnectionCallback
import com.qualarel.zumba.audio.AudioSession as PlaybackSession
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.meldetor.zinplay.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class AudioService : MediaBrowserServiceCompat(), ServiceForegroundListener {
    @Inject lateinit var audioSession: PlaybackSession
    @Inject lateinit var androidAudioSession: AndroidAudioSession
    @Inject lateinit var audioNotificationManager: AudioNotificationManager
    lateinit var mediaBrowser: MediaBrowserCompat
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null
    private val subscriptions = CompositeSubscription()
    /**
     * Emits each time the Bluetooth system package asks for a browser root in onGetRoot; onCreate
     * pairs each emission with the session's Bluetooth connection state.
     */
    private val bluetoothEnabled = PublishSubject.create<Any>()

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
        // Lets the notification manager reach this service; onDestroy relies on it with a non-null
        // assertion.
        audioNotificationManager.notificationService = this
        androidAudioSession.mediaSession = androidAudioSession.createMediaSession()
        // Connects to this very service, so onGetRoot answers this browser too; stopService
        // disconnects it.
        mediaBrowser = MediaBrowserCompat(applicationContext,
            ComponentName(this, AudioService::class.java),
            BrowserConnectionCallback(), null)
        mediaBrowser.connect()
        //start foreground even before playback is started
        startForegroundNotification()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
            "com.example.player:AudioServiceLock")
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, so the system drops the lock after two hours even if
        // onDestroy never runs.
        wakeLock?.acquire(2 * 60 * 60 * 1000L /*2 hours*/)
        wifiLock = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL, "com.example.player:AudioServiceLock")
        wifiLock?.acquire()
        // Whenever the playback session signals that it is stopping, the whole service is torn
        // down.
        audioSession.stoppingSessionObservable.subscribe {
            stopService()
        }.addTo(subscriptions)

        // Each emission goes through mapToLatestFrom and passIfFalse, and any value left over
        // stops the service.
        bluetoothEnabled
            .mapToLatestFrom(audioSession.bluetoothConnectionState())
            .passIfFalse()
            .subscribe { stopService() }
            .addTo(subscriptions)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called before anything else so that on Android O and later startForeground follows every
        // start request in time.
        keepForegroundNotification()
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            MediaButtonReceiver.handleIntent(androidAudioSession.mediaSession, intent)
        }
        // Sticky services are recreated after the system kills them with a null intent, which is
        // why the action check is null-safe.
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopService()

    }

    private fun stopService() {
        mediaBrowser.disconnect()
        // Makes sure startForeground has run for this start before the notification is removed and
        // the service stops itself.
        startForegroundNotification()
        stopForeground(true)
        stopSelf()
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        //a bluetooth client connected: the service is stopped once bluetooth is no longer connected
        if (clientPackageName == "com.android.bluetooth") {
            bluetoothEnabled.onNext(Any())
        }
        return BrowserRoot(MEDIA_ROOT_ID, null)
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // No media is browsable, so every parent id gets an empty list.
        result.sendResult(arrayListOf())
    }


    override fun onDestroy() {
        super.onDestroy()
        androidAudioSession.mediaSession.release()
        audioSession.onAudioServiceDestroyed()
        audioNotificationManager.stateSubscription.unsubscribe()
        // 412 is the same id that startForeground uses, so this removes the playback notification.
        audioNotificationManager.notificationManager.cancel(412)
        audioNotificationManager.notificationService!!.stopForeground(true)
        subscriptions.clear()
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        wifiLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    /**
     * On Android O and later, reuses the notification already shown under id 412, which keeps the
     * current playback content instead of the loading placeholder. If none is shown, it falls back
     * to the placeholder. Below O neither path calls startForeground.
     */
    private fun keepForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shown = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .activeNotifications.firstOrNull { it.id == 412 }
            if (shown != null) {
                startForeground(412, shown.notification)
                return
            }
        }
        startForegroundNotification()
    }

    /**
     * Builds a placeholder only on Android O and later. Tapping it opens NavigationActivity, and
     * dismissing it sends the factory's ACTION_STOP intent.
     */
    fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationFactory = audioNotificationManager.notificationFactory
            val contentIntent = PendingIntent.getActivity(notificationFactory.context, 0,
                Intent(notificationFactory.context, NavigationActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT)
            val notification = NotificationCompat.Builder(notificationFactory.context,
                "com.meldetor.zinplay.audio_notification_channel_id")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentIntent(contentIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(notificationFactory.createActionIntent(PlaybackStateCompat.ACTION_STOP))
                .setContentTitle(notificationFactory.context.getString(R.string.notification_loading))
                .build()
            startForeground(412, notification)
        }
    }

    companion object {
        /**
         * Returned to every client by onGetRoot.
         */
        private const val MEDIA_ROOT_ID = "/"

        /**
         * Starts this service; onStartCommand puts it in the foreground.
         */
        fun newInitPlayerIntent(context: Context): Intent = Intent(context, AudioService::class.java)
    }
}
