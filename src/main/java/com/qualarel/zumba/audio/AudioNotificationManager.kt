/*
 * Keeps the playback notification in step with the audio session and ties it to the service's
 * foreground state. The constructor creates the notification channel, then subscribes an Rx
 * pipeline that turns track, playing-state, device codename and player media changes into
 * NotificationData, which startNotification renders with AudioNotificationBuilder. A
 * ServiceForegroundListener must be set before the first item reaches startNotification, and clear
 * ends the subscription and removes the notification.
 */
package com.qualarel.zumba.audio

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import qualarel.com.zumbacommons.audio.model.PlayerMedia

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.zumba.audio.helper.nonNullCurrentMusicItem
import com.qualarel.zumba.audio.helper.nonNullPlayerMedia
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.DeviceNameDao
import app.image.ImageLoader

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.Subscription

class AudioNotificationManager @Inject constructor(
        @param:Dagger.ForApplication private val context: Context, audioSession: AudioSession,
        deviceNameDao: DeviceNameDao, androidAudioSession: AndroidAudioSession,
        imageLoader: ImageLoader, @NetworkScheduler networkScheduler: Scheduler) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
    val builder: AudioNotificationBuilder = AudioNotificationBuilder(context, imageLoader, androidAudioSession)
    private val subscription: Subscription
    private var serviceListener: ServiceForegroundListener? = null

    init {
        initChannel()

        // A new track from either source restarts the inner streams through switchMap; isPlaying
        // is throttled to at most one value per 300 ms, so quick play/pause toggles yield one
        // notification.
        subscription = Observable.merge(
                audioSession.state().nonNullCurrentMusicItem(),
                androidAudioSession.onMetaDataChangedObservable)
                .switchMap { music ->
                    audioSession.isPlayingObservable.throttleLast(300L, TimeUnit.MILLISECONDS)
                            .map { it to music }
                }
                .switchMap { (isPlaying, music) ->
                    deviceNameDao.getDeviceCodenameObservable()
                            .startWith(null as String?)
                            .withLatestFrom(audioSession
                                    .state()
                                    .nonNullPlayerMedia()
                            ) { codeName: String?, playerMedia: PlayerMedia ->
                                codeName to playerMedia
                            }.map { (codeName, playerMedia) ->
                                NotificationData(isPlaying, music, playerMedia, codeName)
                            }
                }
                .observeOn(networkScheduler)
                .filter { audioSession.isSessionInitialized() }
                .subscribe { startNotification(it) }
        notificationManager.cancelAll()
    }

    private fun startNotification(data: NotificationData) {
        val notification = builder.createAudioNotification(data)
        // Playing keeps the service in the foreground with this notification; when paused,
        // stopForeground(false) leaves the foreground but keeps the notification, and notify then
        // posts it under the same ID in both cases.
        if (data.isPlaying) {
            serviceListener!!.startForeground(AUDIO_NOTIFICATION_ID, notification)
        } else {
            serviceListener!!.stopForeground(false)
        }
        notificationManager.notify(AUDIO_NOTIFICATION_ID, notification)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun initChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Method is only available on Android 8.0+
            return
        }

        // IMPORTANCE_LOW lets each track update post without sound.
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW).apply {
            enableLights(true)
            enableVibration(false)
        }
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Cancels the notification, then leaves the foreground with removal, so nothing stays on
     * screen.
     */
    private fun removeNotification() {
        notificationManager.cancel(AUDIO_NOTIFICATION_ID)
        serviceListener!!.stopForeground(true)
    }

    /** The service's names for [serviceListener], [builder] and the notification subscription. */
    var notificationService: ServiceForegroundListener?
        get() = serviceListener
        set(value) { serviceListener = value }
    val notificationFactory: AudioNotificationBuilder get() = builder
    val stateSubscription: Subscription get() = subscription

    /**
     * Must run before the first NotificationData arrives, since startNotification and
     * removeNotification dereference the listener with !!.
     */
    fun setServiceListener(serviceListener: ServiceForegroundListener) {
        this.serviceListener = serviceListener
    }

    fun clear() {
        // Unsubscribing first stops a late emission from posting the notification again after it
        // is removed.
        subscription.unsubscribe()
        removeNotification()
    }

    companion object {
        const val CHANNEL_ID = "com.meldetor.zinplay.audio_notification_channel_id"
        const val CHANNEL_NAME = "Media notification"
        /**
         * One ID for notify, startForeground and cancel, so each update replaces the same
         * notification.
         */
        const val AUDIO_NOTIFICATION_ID: Int = 412
    }
}
