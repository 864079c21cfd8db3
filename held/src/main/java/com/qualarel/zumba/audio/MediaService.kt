package com.qualarel.zumba.audio

import Ai.i_2
import C2.B_2
import C8.p_2
import E7.l
import H6.h_2
import K8.f_2
import K8.o_2
import Kh.n_2
import M1.w_2
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaSession
import androidx.media3.common.Player
import O4.y_2
import Yh.e_2
import Zh.d_2
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import javax.inject.Inject
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import rx.subscriptions.CompositeSubscription
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

class MediaService : MediaSessionService() {
    @Inject
    lateinit var logger: Z4.c_2

    @Inject
    lateinit var sessionHolder: d_2

    @Inject
    lateinit var notificationConfig: Wh.a_2

    @Inject
    lateinit var featuresManager: w_2

    @Inject
    lateinit var castErrorHandler: y_2

    private var mediaSession: MediaSession? = null

    private val handler = Handler(Looper.getMainLooper())

    private val subscriptions = CompositeSubscription()
    private val disposables = CompositeDisposable()

    private val wakeLock = lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MediaService:Lock")
    }

    private val wifiLock = lazy {
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.createWifiLock(3, "MediaService:Lock")
    }

    private var foregroundRequested = false
    private var foregroundService = false

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        log("onGetSession ${controllerInfo.packageName} $mediaSession")
        return mediaSession
    }

    override fun onUpdateNotification(
        session: MediaSession,
        startInForegroundRequired: Boolean
    ) {
        // Once running in the foreground, the service stays there even when this update does not
        // require it.
        val shouldBeInForegroundService = startInForegroundRequired || foregroundService
        log("onUpdateNotification | startInForegroundRequired: $startInForegroundRequired, shouldBeInForegroundService: $shouldBeInForegroundService")
        // The notification manager shows the notification only while the session is added and
        // its player has media and is not idle; otherwise it removes it.
        super.onUpdateNotification(session, shouldBeInForegroundService)
    }

    private fun releaseSession() {
        log("release media session")
        val mediaSession = mediaSession
        if (mediaSession != null) {
            try {
                mediaSession.release()
            } catch (exception: Exception) {
                // release failures are ignored
            }
        }
        // The field is cleared even when release throws, so a failed release is never retried on
        // this instance.
        this.mediaSession = null

        val session = sessionHolder.a()
        if (session != null) {
            session.j(true)
        }
        // Reading value creates each lazy lock, so both locks exist after this even if neither was
        // used.
        releaseLocks()
        subscriptions.c()
    }

    private fun createContentIntent(): PendingIntent {
        val contentIntentClass = if (sessionHolder.a() is l) {
            VideoPlayerActivity::class.java
        } else {
            NavigationActivity::class.java
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and each call replaces
        // its target. FLAG_IMMUTABLE is required from Android 12.
        return PendingIntent.getActivity(
            this,
            0,
            Intent(this, contentIntentClass),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun log(message: String) {
        // The hex hash code tells apart log lines from separate service instances.
        val objectName = "MediaService@${Integer.toHexString(hashCode())}"
        (logger as P6.d_2).d("$objectName: $message")
        (logger as P6.d_2).a(objectName, message)
    }

    private fun initialize() {
        // The superclass onCreate runs here, so onCreate must call initialize before anything
        // else. Teardown mirrors it by calling super.onDestroy.
        super.onCreate()
        i_2.C(this)
        log("onCreate")
        log("initialize")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val listener = X.P_2(this, 3)
            // Cleared again in teardown.
            setListener(listener)
        }

        sessionHolder.g
            .x(Y8.c_2(Yh.a_2(this, 0), 10))
            .distinctUntilChanged()
            .v(Y8.c_2(Yh.a_2(this, 3), 11))
            .addTo(subscriptions)

        sessionHolder.g
            .x(Y8.c_2(Y6.c_2(9), 7))
            .v(Y8.c_2(Yh.a_2(this, 2), 8))
            .addTo(subscriptions)

        sessionHolder.f
            .x(P2.w_2(25, Y6.c_2(11)))
            .v(Y8.c_2(Yh.a_2(this, 4), 5))
            .addTo(subscriptions)

        sessionHolder.f
            .g(p_2(2, e_2.b))
            .k(p_2(2, e_2.c))
            .x(p_2(2, e_2.d))
            .v(Y8.c_2(Yh.a_2(this, 1), 6))
            .addTo(subscriptions)
    }

    override fun onCreate() {
        initialize()
        val errorHandler = castErrorHandler
        val errorSource = errorHandler.c as ai.a_2
        val statusEvents = errorSource.c
        val predicate = Y8.c_2(Xh.e_2(errorSource, 8), 21)
        val filtered: ObservableSource = ObservableFilter(statusEvents, predicate)
        val mapper = n_2(o_2(27), 4)
        val onNext = f_2(h_2(errorHandler, 9), 29)
        val observer = LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // A NullPointerException passes through unchanged. Any other throwable is reported and
        // then wrapped in a NullPointerException that keeps it as the cause.
        try {
            filtered.e(Pi.y_2(observer, mapper, 0))
        } catch (exception: NullPointerException) {
            throw exception
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            RxJavaPlugins.onError(throwable)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(throwable)
            throw wrapped
        }
        // Registered so that onDestroy disposes it after teardown.
        disposables.a(observer)
    }

    override fun onDestroy() {
        teardown()
        disposables.d()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val intentText = if (intent != null) {
            val extrasText = intent.extras?.keySet()?.joinToString()
            val keyCodeText =
                (intent.extras?.getParcelable(Intent.EXTRA_KEY_EVENT) as KeyEvent?)?.keyCode?.let { keyCode ->
                    KeyEvent.keyCodeToString(keyCode)
                }
            "action: ${intent.action}, data: ${intent.dataString}, extras: $extrasText, keyCode: $keyCodeText"
        } else null

        val currentSession = sessionHolder.a()
        log("onStartCommand $intentText, currentSession: $currentSession, media3Sessions: $mediaSession")

        // A null intent, as a START_STICKY restart delivers, makes all three checks true and
        // counts as empty, so no workaround runs for it.
        val intentIsEmpty = ((intent?.action == null && intent?.data == null && intent?.extras == null))
        val isMediaButtonCommand =
            ((intent?.extras?.getParcelable(Intent.EXTRA_KEY_EVENT) as KeyEvent?)?.keyCode == 86)
        val hasSessionHolder = sessionHolder.a() != null

        // The workaround runs only for a non-empty intent that is not key code 86 while the holder
        // has no session.
        if (intentIsEmpty || isMediaButtonCommand || hasSessionHolder) {
            // no workaround needed
        } else {
            // If this start came from startForegroundService, the service must enter the
            // foreground before it stops, or the platform raises an error. This posts a minimal
            // notification first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                log("Force Foreground Workaround")
                val config = notificationConfig
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                B_2.l()
                val channel = N1.d_2.a()
                B_2.o(channel)
                B_2.A(channel)
                notificationManager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(this, "com.meldetor.zinplay.audio_notification_channel_id")
                builder.setSmallIcon(2131231532)
                builder.setContentIntent(PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, NavigationActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
                builder.v = 1
                builder.setContentText(config.a)
                val notification = builder.build()
                startForeground(notificationId, notification)
            }
            log("Scheduling session stop")
            // The stop runs 1000 ms later on the main looper. Teardown removes it if the service
            // is destroyed first.
            handler.postDelayed(Yh.b_2(this, 1), 1000)
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        log("onTaskRemoved")

        val shouldFinishServiceOnTaskRemove =
            (featuresManager.b as W4.f_2).b(ei.a_2.FINISH_SERVICE_ON_TASK_REMOVE)

        // With the feature off, the service stops only when a session exists and its player state
        // is 1. Without a session it keeps running.
        if (!shouldFinishServiceOnTaskRemove) {
            val session = mediaSession ?: return

            val isIdle = (session.player.playbackState == Player.STATE_IDLE)

            if (!isIdle) return
        }

        releaseSession()
        stopSelf()
    }

    private fun teardown() {
        log("Started onDestroy")
        releaseSession()
        clearListener()
        // Drops the pending delayed stop and any other posted callbacks before the superclass is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        log("Finished onDestroy")
    }

    private fun releaseLocks() {
        log("releaseLocks")
        // Only held locks are released, because releasing an unheld lock throws.
        if (wakeLock.value.isHeld) wakeLock.value.release()
        if (wifiLock.value.isHeld) wifiLock.value.release()
    }

    fun getWifiLock(): WifiManager.WifiLock {
        return wifiLock.value
    }

    private companion object {
        const val notificationId = 412
    }
}
