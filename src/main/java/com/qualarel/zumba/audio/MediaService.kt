/*
 * Runs the app's media playback service on media3's MediaSessionService. It hands the current
 * media session to controllers, controls whether notification updates ask for the foreground, and
 * releases the session together with the wake and Wi-Fi locks when the task goes or the service
 * dies. On creation it injects its dependencies and subscribes to the session holder's stream, so
 * each new session drives MediaServiceHandler calls. It also subscribes to cast session events to
 * show error messages. When started without a session for anything other than an empty intent or
 * key code 86, it briefly enters the foreground and schedules its own stop on a main-thread
 * handler.
 */
package com.qualarel.zumba.audio

import api.error.Logger2
import app.featureflags.FeatureFlagRouter
import com.qualarel.zumba.R
import com.qualarel.zumba.session.MediaSessionHolder
import com.meldetor.player.session.CurrentSession
import com.meldetor.player.session.VideoSession
import dagger.android.AndroidInjection
import features.FeatureFlag
import notification.NotificationConfig
import session.MediaServiceHandler
import session.SessionTypeMapper
import rx.Observable
import android.app.NotificationChannel
import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaSession
import androidx.media3.common.Player
import com.qualarel.zumba.cast.CastErrorHandler
import com.qualarel.zumba.cast.SessionEvent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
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
    lateinit var logger: Logger2

    @Inject
    lateinit var sessionHolder: MediaSessionHolder

    @Inject
    lateinit var notificationConfig: NotificationConfig

    @Inject
    lateinit var featuresManager: FeatureFlagRouter

    @Inject
    lateinit var castErrorHandler: CastErrorHandler

    /**
     * Returned from onGetSession; it is null until assigned elsewhere and again after
     * releaseSession, and controllers then get no session.
     */
    var mediaSession: MediaSession? = null

    /** Whether the session's player advertises skipping to the next item. */
    var canSeekToNext = false

    val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the four session-stream subscriptions from initialize; clear unsubscribes them but
     * leaves the composite usable.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Holds only the cast error observer; it is disposed once, in onDestroy after teardown.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created on first access to value; releaseLocks and getWifiLock read value, so calling them
     * creates the lock even if nothing acquired it.
     */
    val wakeLock = lazy {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MediaService:Lock")
    }

    val wifiLock = lazy {
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.createWifiLock(3, "MediaService:Lock")
    }

    private var foregroundRequested = false
    /**
     * When true, onUpdateNotification asks the superclass for foreground even when media3 did not
     * require it; false with a required start still yields true.
     */
    var foregroundService = false

    /**
     * A null result rejects the connecting controller, which happens before a session is assigned
     * or after releaseSession.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        log("onGetSession ${controllerInfo.packageName} $mediaSession")
        return mediaSession
    }

    override fun onUpdateNotification(
        session: MediaSession,
        startInForegroundRequired: Boolean
    ) {
        val shouldBeInForegroundService = startInForegroundRequired || foregroundService
        log("onUpdateNotification | startInForegroundRequired: $startInForegroundRequired, shouldBeInForegroundService: $shouldBeInForegroundService")
        // The notification manager shows the notification only while the session is added and
        // its player has media and is not idle; otherwise it removes it.
        super.onUpdateNotification(session, shouldBeInForegroundService)
    }

    /**
     * Shared by teardown and onTaskRemoved; after it runs no session updates reach the handlers,
     * because the session-stream subscriptions are cleared.
     */
    private fun releaseSession() {
        log("release media session")
        // The local lets the null check and release act on one value; the field is cleared even
        // when release threw.
        val mediaSession = mediaSession
        if (mediaSession != null) {
            try {
                mediaSession.release()
            } catch (exception: Exception) {
                // release failures are ignored
            }
        }
        this.mediaSession = null

        val session = sessionHolder.current() as? CurrentSession
        if (session != null) {
            session.stop(true)
        }
        releaseLocks()
        subscriptions.clear()
    }

    /**
     * A VideoSession opens the video player; every other case, null included, opens
     * NavigationActivity.
     */
    fun createContentIntent(): PendingIntent {
        val contentIntentClass = if (sessionHolder.current() is VideoSession) {
            VideoPlayerActivity::class.java
        } else {
            NavigationActivity::class.java
        }
        return PendingIntent.getActivity(
            this,
            0,
            Intent(this, contentIntentClass),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun log(message: String) {
        // The hex identity hash tells apart messages from different service instances in both
        // logs.
        val objectName = "MediaService@${Integer.toHexString(hashCode())}"
        logger.logCrashlytics("$objectName: $message")
        logger.debug(objectName, message)
    }

    /**
     * Calls super.onCreate first, then injects, so the fields are ready before the first log call.
     */
    private fun initialize() {
        super.onCreate()
        AndroidInjection.inject(this)
        log("onCreate")
        log("initialize")

        // The listener API exists only from Android 12; a refused foreground start is only logged
        // as a warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val listener = object : Listener {
                override fun onForegroundServiceStartNotAllowedException() {
                    logger.warning("MediaService", "onForegroundServiceStartNotAllowedException", null)
                }
            }
            // Cleared again in teardown.
            setListener(listener)
        }

        // Each stream maps non-CurrentSession values to null and uses switchMap, so only the
        // newest session's inner observable feeds its handler; here handler 0 builds that inner
        // stream and repeated values are dropped before handler 3 receives them.
        sessionHolder.sessionStream.map { it as? CurrentSession }
            .switchMap { MediaServiceHandler(this, 0).invoke(it) as Observable<*> }
            .distinctUntilChanged()
            .subscribe { MediaServiceHandler(this, 3).invoke(it) }
            .addTo(subscriptions)

        // With no CurrentSession the inner stream is just(false), so handler 2 gets false instead
        // of the previous session's last value.
        sessionHolder.sessionStream.map { it as? CurrentSession }
            .switchMap { it?.observeCanSeekToNext() ?: Observable.just(false) }
            .subscribe { MediaServiceHandler(this, 2).invoke(it) }
            .addTo(subscriptions)

        // Same pattern for the active state, reported to handler 4.
        sessionHolder.sessionStream.map { it as? CurrentSession }
            .switchMap { it?.observeActive() ?: Observable.just(false) }
            .subscribe { MediaServiceHandler(this, 4).invoke(it) }
            .addTo(subscriptions)

        // Only values that IS_AUDIO accepts pass; a non-audio session is dropped before switchMap,
        // so the last audio inner stream keeps feeding handler 1 until another audio session
        // arrives.
        sessionHolder.sessionStream.map { it as? CurrentSession }
            .filter { SessionTypeMapper.IS_AUDIO(it) as Boolean }
            .map { SessionTypeMapper.AS_AUDIO(it) }
            .switchMap { SessionTypeMapper.AUDIO_OR_EMPTY(it) as Observable<*> }
            .subscribe { MediaServiceHandler(this, 1).invoke(it) }
            .addTo(subscriptions)
    }

    /**
     * initialize must come first because it calls super.onCreate and injects castErrorHandler,
     * which the chain below reads.
     */
    override fun onCreate() {
        initialize()
        val errorHandler = castErrorHandler
        val errorSource = errorHandler
        // Events pass only when isError accepts them, become an Int through messageFor and go to
        // showError; ON_ERROR_MISSING sends a stream error to RxJavaPlugins.onError.
        val statusEvents = errorSource.sessionEvents
        val predicate = Predicate<SessionEvent> { errorSource.isError(it) }
        val filtered: ObservableSource<SessionEvent> = ObservableFilter(statusEvents, predicate)
        val mapper = Function<SessionEvent, Int> { errorSource.messageFor(it) }
        val onNext = Consumer<Int> { errorHandler.showError(it) }
        val observer = LambdaObserver(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Follows RxJava's subscribe contract: a NullPointerException passes through, fatal errors
        // are rethrown, and any other failure is reported to the plugins and rethrown inside a
        // NullPointerException with the original as cause.
        try {
            ObservableMap(filtered, mapper).subscribe(observer)
        } catch (exception: NullPointerException) {
            throw exception
        } catch (throwable: Throwable) {
            Exceptions.throwIfFatal(throwable)
            RxJavaPlugins.onError(throwable)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(throwable)
            throw wrapped
        }
        // Added only after a successful subscribe, so disposing in onDestroy stops the cast error
        // messages.
        disposables.add(observer)
    }

    override fun onDestroy() {
        teardown()
        disposables.dispose()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Built only for the log line; a null intent logs as null.
        val intentText = if (intent != null) {
            val extrasText = intent.extras?.keySet()?.joinToString()
            val keyCodeText =
                (intent.extras?.getParcelable(Intent.EXTRA_KEY_EVENT) as KeyEvent?)?.keyCode?.let { keyCode ->
                    KeyEvent.keyCodeToString(keyCode)
                }
            "action: ${intent.action}, data: ${intent.dataString}, extras: $extrasText, keyCode: $keyCodeText"
        } else null

        val currentSession = sessionHolder.current()
        log("onStartCommand $intentText, currentSession: $currentSession, media3Sessions: $mediaSession")

        // A null intent counts as empty, since every safe call then yields null.
        val intentIsEmpty = ((intent?.action == null && intent?.data == null && intent?.extras == null))
        // True only for key code 86 in a key-event extra; a missing extra or another code gives
        // false.
        val isMediaButtonCommand =
            ((intent?.extras?.getParcelable(Intent.EXTRA_KEY_EVENT) as KeyEvent?)?.keyCode == 86)
        val hasSessionHolder = sessionHolder.current() != null

        // When none of the three holds, the service was started with no session to serve, so it
        // enters the foreground and then stops itself.
        if (intentIsEmpty || isMediaButtonCommand || hasSessionHolder) {
            // no workaround needed
        } else {
            // Android 8 and later get a low-importance channel and a notification shown through
            // startForeground with id 412.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                log("Force Foreground Workaround")
                val config = notificationConfig
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel(
                    "com.meldetor.zinplay.audio_notification_channel_id",
                    config.channelName,
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(this, "com.meldetor.zinplay.audio_notification_channel_id")
                builder.setSmallIcon(R.drawable.audio_notification_icon)
                builder.setContentIntent(PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, NavigationActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setContentText(config.contentText)
                val notification = builder.build()
                startForeground(notificationId, notification)
            }
            log("Scheduling session stop")
            // After 1000 ms the notification is removed and the service stops; below Android 8
            // only the stop runs. teardown removes this callback if the service is destroyed
            // first.
            handler.postDelayed({
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }, 1000)
        }
        // START_STICKY is returned in every branch, even the one that schedules its own stop.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        log("onTaskRemoved")

        // With the flag on, removing the task always releases and stops; with it off, that happens
        // only when a session exists and its player is idle.
        val shouldFinishServiceOnTaskRemove =
            featuresManager.isFeatureEnabled(FeatureFlag.FINISH_SERVICE_ON_TASK_REMOVE)

        if (!shouldFinishServiceOnTaskRemove) {
            val session = mediaSession ?: return

            val isIdle = (session.player.playbackState == Player.STATE_IDLE)

            if (!isIdle) return
        }

        releaseSession()
        stopSelf()
    }

    /**
     * The session and locks are released first, then the listener, then pending posts such as the
     * delayed stop, and super.onDestroy last.
     */
    private fun teardown() {
        log("Started onDestroy")
        releaseSession()
        clearListener()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        log("Finished onDestroy")
    }

    /**
     * Releases each lock only while held; a lock first created by this call is not held and is
     * skipped.
     */
    fun releaseLocks() {
        log("releaseLocks")
        if (wakeLock.value.isHeld) wakeLock.value.release()
        if (wifiLock.value.isHeld) wifiLock.value.release()
    }

    /**
     * Returns the shared lazy lock, so callers acquire the same object releaseLocks frees.
     */
    fun getWifiLock(): WifiManager.WifiLock {
        return wifiLock.value
    }

    private companion object {
        /**
         * Used only by the foreground start in onStartCommand.
         */
        const val notificationId = 412
    }
}
