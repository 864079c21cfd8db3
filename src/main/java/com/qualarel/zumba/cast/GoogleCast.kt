/*
 * Wraps the Cast framework and MediaRouter in one app-wide object that turns session, route and
 * playback callbacks into Rx streams. Session events are shared from GoogleCastRx, and the init
 * block subscribes to them to start or stop CastRemoteDisplayService and to attach or detach the
 * remote media client callback, which in turn emits metadata-change and playback-finished signals.
 * Session errors become toasts and log entries. A MediaRouter callback remembers an unselected
 * route that has dropped out of the route list and reselects it when it returns. Query methods
 * read the current session on each call and return defaults unless media is playing or paused.
 */
package com.qualarel.zumba.cast

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.media.MediaControlIntent.CATEGORY_REMOTE_PLAYBACK
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouter.RouteInfo
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.cast.listener.RemoteMediaClientEvents
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.logThrowableAndCrashlytics
import com.qualarel.zumba.extensions.showLongToast
import com.qualarel.zumba.extensions.toAny
import com.qualarel.zumba.utils.LogHelper
import com.qualarel.zumba.view.playlist.SongOption
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.GoogleApiClient
import com.google.common.base.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.observables.ConnectableObservable
import rx.subjects.PublishSubject

@Singleton
class GoogleCast @Inject constructor(@Dagger.ForApplication private val context: Context, analytics: Analytics) {
    private val deviceSelectedSubject = PublishSubject.create<Any>()
    private val onMetaDataChanged = PublishSubject.create<Any>()
    private val mediaRouter: MediaRouter = MediaRouter.getInstance(context)

    /**
     * Although lazy, this is read at once by the sessionManager initializer during construction.
     * If the shared instance cannot be obtained, the failure is logged and null is kept, so every
     * member that uses the session manager falls back to its default.
     */
    private val castContext: CastContext? by lazy {
        try {
            CastContext.getSharedInstance(context)
        } catch (cause: Exception) {
            logThrowableAndCrashlytics(TAG, "Cannot initialize CastContext", cause)
            null
        }
    }

    /**
     * Null when castContext is null; every use below goes through a safe call.
     */
    private val sessionManager = castContext?.sessionManager

    private val castRx = GoogleCastRx(castContext)

    /**
     * Set by onRouteUnselected and cleared by onRouteSelected; onRouteAdded reads it to decide
     * whether to reselect a route.
     */
    private var reconnectRouteTo = Optional.absent<RouteInfo>()

    // Limits the available routes to those capable of remote playback.
    val routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(CATEGORY_REMOTE_PLAYBACK).build()

    /**
     * share() lets the filters below and the init subscribers use one upstream subscription. This
     * property must be initialized before the init block, which subscribes to it, and Kotlin runs
     * initializers in declaration order.
     */
    val sessionEventsObservable: Observable<SessionEvent> = castRx.sessionEventObservable(sessionManager).share()

    /**
     * replay(1) keeps the latest availability value for late subscribers; it only starts emitting
     * once connect() is called in init.
     */
    private val isAnyCastDeviceAvailable = castRx.isAnyCastDeviceAvailable().replay(1)

    fun isAnyCastDeviceAvailable() = isAnyCastDeviceAvailable

    /**
     * Registers the single shared callback object; it is called on session start or resume, and
     * removeRemoteMediaClientListener undoes it when the session ends, fails to resume or is
     * suspended.
     */
    private fun addRemoteMediaClientListener(castSession: CastSession) {
        val remoteMediaClient = castSession.remoteMediaClient
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(remoteMediaClientEvents)
        }
    }

    private fun removeRemoteMediaClientListener(castSession: CastSession) {
        val remoteMediaClient = castSession.remoteMediaClient
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(remoteMediaClientEvents)
        }
    }

    /**
     * JvmOverloads lets Java callers omit the cancel listener.
     */
    @JvmOverloads
    fun showCastDeviceChooserDialog(fragmentManager: FragmentManager, cancelListener: DialogInterface.OnCancelListener? = null) {
        val mediaRouteChooserDialogFragment = CancelAwareMediaRouteChooserDialogFragment()
        mediaRouteChooserDialogFragment.setCancelable(true)
        mediaRouteChooserDialogFragment.routeSelector = routeSelector
        mediaRouteChooserDialogFragment.setOnCancelListener(cancelListener)
        mediaRouteChooserDialogFragment.show(fragmentManager, mediaRouteChooserDialogFragment.getTag())
    }

    /**
     * Emits when a metadata update arrives while the receiver reports that it is idle because the
     * media finished.
     */
    val remoteMediaFinished = PublishSubject.create<Any>()

    private val remoteMediaClientEvents = object : RemoteMediaClientEvents() {
        // The metadata-change signal is emitted before the status check, so the analytics
        // subscriber in init sees every update, including the final one.
        override fun onMetadataUpdated() {
            onMetaDataChanged.onNext(Any())
            val mediaStatus = remoteMediaClient()!!.mediaStatus
            val containOnFinish = mediaStatus != null && mediaStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
            if (containOnFinish) {
                remoteMediaFinished.onNext(Any())
            }
            log(TAG, "onMetadataUpdated")
        }
    }

    fun onSessionStartFailed(): Observable<Any> {
        return sessionEventsObservable
                .filter { it is SessionEvent.SessionStartFailed }
                .toAny()
    }

    fun onCastError(): Observable<SessionEvent> {
        return sessionEventsObservable
                .filter { it is SessionEvent.SessionStartFailed
                        || it is SessionEvent.SessionResumeFailed
                        || it is SessionEvent.SessionSuspended }
    }

    /**
     * Builds a readable code for the event. Suspension reasons other than the two known causes map
     * to an empty string, and then nothing is logged.
     */
    private fun logErrorMessageToCrashlytics(event: SessionEvent) {
        val errorStatusCode = when (event) {
            is SessionEvent.SessionStartFailed -> CastStatusCodes.getStatusCodeString(event.errorCode)
            is SessionEvent.SessionResumeFailed -> CastStatusCodes.getStatusCodeString(event.errorCode)
            is SessionEvent.SessionSuspended -> reasonConnectionCallbacks(event.reason)
            else -> ""
        }

        if (errorStatusCode.isNotEmpty()) {
            logThrowableAndCrashlytics(TAG, "Session error: $event [$errorStatusCode]", null)
        }
    }

    fun castSessionStartedOrResumed(): Observable<Any> {
        return sessionEventsObservable
                .filter { it is SessionEvent.SessionStarted ||  it is SessionEvent.SessionResumed}
                .toAny()
    }

    /**
     * Each ending event is mapped to the playback position in seconds, read when the event
     * arrives; this is 0 unless media is playing or paused.
     */
    fun castSessionEnding(): Observable<Int> {
        return sessionEventsObservable
                .filter { it is SessionEvent.SessionEnding }
                .map { currentPosition() }
    }

    /**
     * Ends the session only while media is playing or paused, and skips the call if the session is
     * already disconnecting. Passing true to endCurrentSession also stops casting on the receiver.
     */
    fun closeSession() {
        if(isCastingLive()) {
            val currentSession = sessionManager?.currentCastSession
            if(sessionManager == null || currentSession == null || !currentSession.isDisconnecting) {
                sessionManager?.endCurrentSession(true)
            }
        }
        log(TAG, "closeSession")
    }

    private val deviceConnectedObservable: ConnectableObservable<Any>

    init {
        // Starts the availability stream early, so the replayed value is ready when the first
        // caller subscribes.
        isAnyCastDeviceAvailable.connect()

        // On start or resume, the display service is started for the connected device and the
        // media callback is attached. On ending, failed resume or suspension, the callback is
        // detached and the service is stopped.
        sessionEventsObservable
                .subscribe { event ->
                    if (event is SessionEvent.SessionStarted ||
                            event is SessionEvent.SessionResumed) {
                        val castDevice = currentCastSession()?.castDevice
                        CastRemoteDisplayService.startSessionService(context, castDevice!!)
                        addRemoteMediaClientListener(event.session)
                    } else if (event is SessionEvent.SessionEnding ||
                            event is SessionEvent.SessionResumeFailed ||
                            event is SessionEvent.SessionSuspended) {
                        removeRemoteMediaClientListener(event.session)
                        CastRemoteDisplayService.stopSessionService()
                    }
                }

        onCastError().subscribe { event ->
            if (event is SessionEvent.SessionStartFailed) {
                // Network errors and timeouts get a specific message; any other start failure code
                // gets the generic one.
                when (event.errorCode) {
                    CastStatusCodes.NETWORK_ERROR,
                    CastStatusCodes.TIMEOUT -> context.showLongToast(R.string.cast_network_error)
                    else ->  context.showLongToast(R.string.problem_with_casting)
                }
                LogHelper.logIfDebug(TAG, "Session start failed " + CastStatusCodes.getStatusCodeString(event.errorCode))
            } else {
                context.showLongToast(R.string.problem_with_casting)
            }
            logErrorMessageToCrashlytics(event)
        }

        // A failed start also ends the current session.
        onSessionStartFailed().subscribe { sessionManager?.endCurrentSession(true) }

        // The active-scan flag keeps discovery running while this callback is registered, so
        // routes can be added and removed while casting.
        mediaRouter.addCallback(routeSelector, object : MediaRouter.Callback() {
            override fun onRouteSelected(router: MediaRouter, route: RouteInfo) {
                super.onRouteSelected(router, route)
                // Feeds deviceConnectedObservable, which passes this signal on only if a session
                // is already connected.
                deviceSelectedSubject.onNext(Any())
                reconnectRouteTo = Optional.absent()
                log(TAG, "onRouteSelected($route) -> ${route.id}")
            }

            override fun onRouteUnselected(router: MediaRouter, route: RouteInfo, reason: Int) {
                super.onRouteUnselected(router, route, reason)

                // Remember the route to reselect it once it is added again
                var enabled  = false
                for (otherRoute in router.routes) {
                    if (otherRoute.id == route.id) {
                        enabled = true
                        break
                    }
                }
                reconnectRouteTo = if (!enabled) Optional.of(route) else Optional.absent()

                log(TAG, "onRouteUnselected($route) -> $reason:${route.id}")
            }

            override fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {
                super.onRouteRemoved(router, route)
                log(TAG, "onRouteRemoved($route) -> ${route.id}")
            }

            override fun onRouteAdded(router: MediaRouter, route: RouteInfo) {
                super.onRouteAdded(router, route)
                // Routes are matched by id. Selecting the route fires onRouteSelected, which
                // clears reconnectRouteTo, so a route is reselected at most once per loss.
                if (reconnectRouteTo.isPresent && reconnectRouteTo.get().id == route.id) {
                    router.selectRoute(route)
                }

                log(TAG, "onRouteAdded($route) -> ${route.id}")
            }
        }, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)

        // Only the first metadata update in each 3-second window is considered. It is reported to
        // analytics with its title only when loaded media is a music track.
        onMetaDataChangedObservable()
                .throttleFirst(3, TimeUnit.SECONDS)
                .filter { mediaType() != null }
                .subscribe {
                    val mediaTitle = currentMediaInfo(MediaMetadata.KEY_TITLE)
                    val mediaType = mediaType()
                    if (mediaType == MediaMetadata.MEDIA_TYPE_MUSIC_TRACK) {
                        analytics.sendOnSongOption(SongOption.PUSH_TO_DEVICE, mediaTitle)
                    }
                }

        // Merges route selection, counted only while a session is connected, with session start or
        // resume. throttleFirst collapses the two signals from one connection into a single
        // emission. publish() with connect() makes the stream hot, so subscribers see only
        // emissions made after they subscribe.
        deviceConnectedObservable = Observable.merge(deviceSelectedSubject
                .filter {
                    val currentSession = sessionManager?.currentCastSession
                    currentSession != null && currentSession.isConnected
                },
                castSessionStartedOrResumed()
        )
                .throttleFirst(3, TimeUnit.SECONDS)
                .publish()

        deviceConnectedObservable.connect()
    }

    private fun onMetaDataChangedObservable(): Observable<Any> {
        return onMetaDataChanged
    }

    fun getDeviceConnectedObservable(): Observable<Any> {
        return deviceConnectedObservable
    }

    fun currentPosition(): Int {
        // The position is in milliseconds and is cut to whole seconds, e.g. 125400 ms gives 125.
        return if (isCastingLive()) remoteMediaClient()!!.approximateStreamPosition.toInt() / 1000 else 0
    }

    private fun currentMediaInfo(metaDataKey: String): String? {
        return if (areMediaLoaded()) {
            remoteMediaClient()!!.mediaInfo!!.metadata!!.getString(metaDataKey)
        } else {
            null
        }
    }

    fun areMediaLoaded(): Boolean {
        return isCastingLive() && remoteMediaClient()!!.mediaInfo != null
    }

    /**
     * True only when the remote client reports playing or paused. Any other player state returns
     * false, so currentPosition, duration, volume and the media queries return their defaults.
     */
    fun isCastingLive(): Boolean {
        val currentSession = sessionManager?.currentCastSession
        return if (currentSession != null && currentSession.remoteMediaClient != null) {
            val remoteMediaClient = currentSession.remoteMediaClient
            remoteMediaClient!!.isPlaying || remoteMediaClient!!.isPaused
        } else {
            false
        }
    }

    fun remoteMediaClient(): RemoteMediaClient? = sessionManager?.currentCastSession?.remoteMediaClient

    fun currentCastSession() = sessionManager?.currentCastSession

    @Suppress("unused")
    val isPlaying: Boolean
        get() = isCastingLive() && remoteMediaClient()!!.isPlaying

    fun volume(): Double {
        // Falls back to 1.0 both when nothing is casting live and when the session is gone.
        return if (isCastingLive()) sessionManager?.currentCastSession?.volume ?: 1.0 else 1.0
    }

    fun duration(): Int {
        // The stream duration in milliseconds is cut to whole seconds, e.g. 240999 gives 240.
        return if (isCastingLive()) (remoteMediaClient()!!.mediaInfo!!.streamDuration / 1000).toInt() else 0
    }

    private fun mediaType(): Int? {
        return if (areMediaLoaded()) {
            remoteMediaClient()!!.mediaInfo!!.metadata!!.mediaType
        } else {
            null
        }
    }

    fun deviceName(): String? = currentCastSession()?.castDevice?.friendlyName

    @Suppress("unused")
    val isGoogleCastSupportedOnDevice
        get() = castContext != null

    /**
     * Names only the two known suspension causes. Any other reason returns an empty string, which
     * stops logErrorMessageToCrashlytics from logging.
     */
    private fun reasonConnectionCallbacks(reason: Int): String {
        return when (reason) {
            GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED -> "CAUSE_SERVICE_DISCONNECTED"
            GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST -> "CAUSE_NETWORK_LOST"
            else -> ""
        }
    }

    companion object {
        const val KEY_SOURCE_ID = "source_id"
        const val TAG = "GoogleCast"
    }
}
