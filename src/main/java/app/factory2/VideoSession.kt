/*
 * Connects the video player controller to the media session layer by exposing the controller's
 * streams as the session's state, title and events, and by routing transport controls back to the
 * video controls. attachMediaSession must run first. It subscribes the media3 connection,
 * cast-push and analytics streams, installs the queue, attaches this session to the holder and
 * starts the remote routes. stopSession undoes that setup: it emits stop events, releases every
 * cached player of the players manager, drops the player view, releases the session and routes,
 * and disconnects the media controller. Stream callbacks are delegated to VideoSessionHandler
 * instances chosen by index.
 */
package app.factory2

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.meldetor.player.session.SessionCallback
import app.analytics2.AnalyticsTracker
import logging.DebugLog
import app.core4.PlaybackHelper as MediaServiceProvider
import app.player.FenmeLioController as FenmeLioAnalytics
import app.playback.combineState
import app.video.VideoTrack
import app.prefs.LambdaDispatcher
import app.remote.RemoteRoutes
import com.qualarel.zumba.session.MediaSessionHolder
import app.session.MediaSessionInternal
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.filterNonNull
import cast.session.CastSessionRepository
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class VideoSession(
    val context: Context,
    val sessionHolder: MediaSessionHolder,
    val cast: CastSessionRepository,
    val remoteRoutes: RemoteRoutes,
    val videoPlayer: VideoPlayerController,
    val mediaServiceProvider: MediaServiceProvider,
    val computationScheduler: Scheduler,
    val fenmeLioAnalytics: FenmeLioAnalytics,
    val analytics: AnalyticsTracker,
) : MediaSessionInternal, com.meldetor.player.session.VideoSession {

    /**
     * Emits Unit once per stopSession call, after the holder releases this session and before the
     * remote routes are released.
     */
    private val stoppingSession = PublishSubject.create<Unit>()
    val stoppingSessionStream: PublishSubject<Unit> = stoppingSession
    private val disposables = CompositeSubscription()
    /**
     * Released and reset to null in disconnectFromMedia3Controller; no code in this class assigns
     * it a non-null value.
     */
    var mediaController: MediaController? = null

    /**
     * Handler kind 4 ignores the emitted item and reads whether the holder has a current session,
     * so this stream carries Booleans, not sessions.
     */
    override val sessionStream
        get() =
            sessionHolder
                .sessionStream
                .map { VideoSessionHandler(this, 4)(it) }

    /**
     * The fourth source is an empty stream, so combineState only ever gets values from the
     * progress, playback and position streams.
     */
    override val playbackState
        get() =
            combineState(
                playerProgress,
                videoPlayer.streams.playbackEvents as Observable<*>,
                videoPlayer.streams.positionEvents as Observable<*>,
                Observable.empty<Any>(),
                computationScheduler,
            )

    /**
     * Null items are skipped, and each track is then reduced to its video.
     */
    override val currentVideoStream
        get() =
            (videoPlayer.streams.currentItem as Observable<Any?>).filterNonNull().map {
                (it as VideoTrack).video
            }

    /**
     * Emits true only when the active player's playerType is 1; any other type, or a null holder,
     * gives false.
     */
    override val playerEvents: Observable<Boolean>
        get() {
            val players = videoPlayer.playersManager
            return players.stateObservable.map { it?.playerType == 1 }
        }

    override val playerProgress
        get() =
            videoPlayer.streams.progress

    override val playbackController
        get() =
            videoPlayer.controller

    /**
     * Null items are dropped, and each track's video goes through LambdaDispatcher kind 16 to
     * become the title.
     */
    override val sessionTitle: Observable<Any?>
        get() {
            val videos =
                (videoPlayer.streams.video as Observable<Any?>)
                    .filterNonNull()
                    .map { (it as VideoTrack).video }
            val titles =
                videos
                    .map { LambdaDispatcher(16)(it) }
            return titles
        }

    override val stopSignal
        get() = videoPlayer.stopSignal

    /**
     * Teardown runs in a fixed order. Stop events go out before the players are released, and the
     * media service, when [force] asks for it, is stopped last.
     */
    override fun stopSession(force: Boolean) {
        DebugLog.log("VideoSession", "stopSession true")
        FirebaseCrashlytics
            .getInstance()
            .log("VideoSession:stopSession true")
        videoPlayer.controller.stopEvents.onNext(Unit)

        // Release the cached players
        val players = videoPlayer.playersManager
        DebugLog.log("VideoPlayersManager", "release")
        // Each cached player is released and its own subscriptions cleared, and the field is
        // nulled even when it was already null; the same three steps repeat for the chromecast and
        // fire players.
        val localPlayer = players.localPlayer
        if (localPlayer != null) {
            localPlayer.player.release()
            localPlayer.disposables.clear()
        }
        players.localPlayer = null
        val chromecastPlayer = players.chromecastPlayer
        if (chromecastPlayer != null) {
            chromecastPlayer.player.release()
            chromecastPlayer.disposables.clear()
        }
        players.chromecastPlayer = null
        val firePlayer = players.firePlayer
        if (firePlayer != null) {
            firePlayer.player.release()
            firePlayer.disposables.clear()
        }
        players.firePlayer = null
        // With the holder set to null, currentPlayer is null, so the manager's play, pause, stop
        // and seek calls do nothing until a player is prepared again.
        players.playerHolder.set(null)
        players.disposables.clear()

        // The view's player is detached before the view reference is dropped, so the view no
        // longer points at the released player.
        videoPlayer.playerView?.player = null
        videoPlayer.playerView = null
        videoPlayer.disposables.clear()
        sessionHolder.releaseSession(this)
        stoppingSession.onNext(Unit)
        remoteRoutes.release(this)
        disposables.clear()
        // This runs after disposables are cleared, so the one-shot connect subscription can no
        // longer fire on a stopped session.
        disconnectFromMedia3Controller()
        // The media service is stopped only when force is true, and stop(stopService) passes its
        // flag straight through.
        if (force) mediaServiceProvider.stopMediaService(context)
    }

    /**
     * Releases the connected [MediaController].
     */
    private fun disconnectFromMedia3Controller() {
        DebugLog.log("VideoSession", "releaseMedia3Controller")
        FirebaseCrashlytics
            .getInstance()
            .log("VideoSession:releaseMedia3Controller")
        // A second call finds null and skips the release, so repeated stops never release the
        // controller twice.
        if (mediaController != null) {
            mediaController!!.release()
        }
        mediaController = null
    }

    /** The mini player's name for [attachMediaSession]. */
    fun attachQueue(videoPlayerQueue: VideoPlayerQueue) = attachMediaSession(videoPlayerQueue)

    /**
     * Sets up three streams. The first waits for the holder to emit this exact session and
     * connects to media3 once (take(1)). The second reports each distinct, non-null video only
     * while remote playback is ready (kind 1), pairing it with the cast device type (kind 2)
     * before tracking it (kind 3). The third sends every video to the Firebase event (kind 5) and
     * then to the video subject (other kind).
     */
    fun attachMediaSession(videoPlayerQueue: VideoPlayerQueue) {
        // Connect to the media3 controller once
        sessionHolder
            .sessionStream
            .filter { it === this }
            .take(1)
            .subscribe { VideoSessionHandler(this, 0)(it) }
            .addTo(disposables)

        // Report pushes of a new video to a cast device
        (videoPlayer.streams.video as Observable<Any?>)
            .distinctUntilChanged()
            .filterNonNull()
            .filter { VideoSessionHandler(this, 1)(it) as Boolean }
            .map { VideoSessionHandler(this, 2)(it) }
            .subscribe { VideoSessionHandler(this, 3)(it) }
            .addTo(disposables)

        // Report the current video to analytics
        (videoPlayer.streams.video as Observable<Any?>)
            .callOnNext { VideoSessionHandler(this, 5)(it) }
            .subscribe { VideoSessionHandler(this, 6)(it) }
            .addTo(disposables)

        VideoPlayerController.logDebug("updateQueue $videoPlayerQueue")
        videoPlayer.queueHolder.set(videoPlayerQueue)
        // The subscriptions above exist before attach, so they can see any emission of this
        // session that attaching causes.
        sessionHolder.attach(this)
        remoteRoutes.start()
    }

    override fun play() {
        videoPlayer.controller.play()
    }

    /** Playing while the current player plays (the streams' playing state). */
    override val isPlayingObservable: Observable<Boolean>
        get() = videoPlayer.streams.progress

    /** The play requests of the video controls. */
    override fun playRequestedObservable(): Observable<Any> = videoPlayer.controller.playFlowable

    // The session as MediaService serves it (it makes a media session over the current player while one is attached).
    override fun observePlayer(): Observable<Player?> = videoPlayer.playersManager.stateObservable.map { it?.player }

    /**
     * Active means playing: this reuses isPlayingObservable, which is the controller's progress
     * stream.
     */
    override fun observeActive(): Observable<Boolean> = isPlayingObservable

    override fun observeCanSeekToNext(): Observable<Boolean> = videoPlayer.nextEnabledEvents

    /** The media session's transport controls drive the video controls. */
    override fun callback(): SessionCallback = object : SessionCallback {
        // Each transport control calls the matching video control, so skipping back and forward
        // use previous and next.
        override fun play() = videoPlayer.controller.play()
        override fun pause() = videoPlayer.controller.pause()
        override fun seekTo(position: Long) = videoPlayer.controller.seekTo(position)
        override fun skipToPrevious() = videoPlayer.controller.previous()
        override fun skipToNext() = videoPlayer.controller.next()
    }

    /**
     * stop(stopService) is stopSession under the session interface's name.
     */
    override fun stop(stopService: Boolean) = stopSession(stopService)

    override fun toString(): String = "VideoSession"
}
