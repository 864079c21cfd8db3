package video.player.rx

import interop.toV1Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.observables.ConnectableObservable
import app.analytics2.AnalyticsTracker
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.mapTo
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.passIfTrue
import cast.session.CastSessionRepository
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import playback.PlayerStateMapper
import app.factory2.VideoPlayersManager
import app.factory2.PlayerControls
import app.factory2.VideoSession
import app.remote.RemoteRoutes
import rx.schedulers.Schedulers
import app.player.support.VideoPlayerController
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import app.player.support.PlayerStateHandler
import android.widget.SeekBar
import com.qualarel.zumba.utils.DateTimeUtils
import app.ui3.UiViewHelpers
import logging.DebugLog
import com.qualarel.zumba.cast.SessionEvent
import com.qualarel.zumba.view.video.VideoPlayerQueue

/**
 * Holds one of three unrelated sets of state, chosen by the constructor used;
 * every field is typed loosely for that reason.
 */
class VideoPlaybackBindings {
    val playerMedia: Any
    val computationSchedulerRef: Any
    val stateSubject: Any
    val analyticsRef: Any
    val castState: Any
    val remoteRoutesRef: Any
    val presenterState: Any
    val videoStatusStream: Any
    val controlsStream: Any
    val replayedState: Any
    val uiSchedulerRef: Any

    /** The players manager of the first constructor: its current player holds the track being played. */
    var playersManager: VideoPlayersManager? = null

    /**
     * Queue indexes to prepare (first constructor): nextVideo / previousVideo push the neighbour of the current track,
     * -1 when there is none (VideoPlayerController's track events drop -1).
     */
    val trackRequests: rx.subjects.PublishSubject<Int> = rx.subjects.PublishSubject.create()

    /**
     * Every field here is built from the PlayersManager streams.
     */
    constructor(playersManager: VideoPlayersManager, playerMedia: rx.Observable<*>) {
        this.playerMedia = playerMedia
        this.playersManager = playersManager
        computationSchedulerRef = BehaviorSubject.create<Any?>()
        // Merges three sources: quality changes yield false and stopped events yield true.
        stateSubject = rx.Observable.merge(
            rx.Observable.from(
                arrayOf<rx.Observable<*>>(
                    (computationSchedulerRef as rx.Observable<Any?>).distinctUntilChanged(),
                    playersManager.state.qualityStream.mapToFalse(),
                    playersManager.state.stoppedStream.mapToTrue()
                )
            )
        )
        analyticsRef = playersManager.state.seekStream
        val playing = playersManager.state.playingStream
        val loggedPlaying = playing.doOnNext { PlayerStateMapper(13)(it) }
        castState = loggedPlaying.replay(1).refCount()
        remoteRoutesRef = (castState as rx.Observable<Any?>).map { PlayerStateMapper(14)(it) }
        presenterState = playersManager.state.completedStream
        videoStatusStream = playersManager.state.bufferingStream.replay(1).refCount()
        controlsStream = playersManager.state.errorStream.replay(1).refCount()
        // Volume changes map to true and mute changes map to false.
        replayedState = rx.Observable.merge(
            playersManager.state.volumeStream.mapToTrue(),
            playersManager.state.muteStream.mapToFalse()
        ).startWith(false).replay(1)
        uiSchedulerRef = playersManager.state.readyStream
        // Connects the replayed stream right away and keeps its subscription.
        val connection = arrayOfNulls<Subscription>(1)
        (replayedState as ConnectableObservable<Any?>).connect { connection[0] = it }
    }

    /** Polls once a second on the UI scheduler and replays the latest distinct value. */
    fun pollingState(): rx.Observable<Boolean> {
        // Only the third constructor stores schedulers in the fields cast below; under the second,
        // these casts throw ClassCastException.
        val unit = TimeUnit.SECONDS
        val scheduler = computationSchedulerRef as rx.Scheduler
        // Each call builds a new one-second timer chain; the third constructor calls this three
        // times, so three timers run.
        val ticks = rx.Observable.interval(1L, 1L, unit, scheduler).onBackpressureLatest().observeOn(uiSchedulerRef as rx.Scheduler)
        val distinctStates = ticks.map { (castState as CastSessionRepository).isRemotePlaybackReady() }.distinctUntilChanged()
        return distinctStates.replay(1).refCount()
    }

    /** First constructor: a player or session is (re)attached, so the media is connected. */
    fun pingVideoStatus() {
        (computationSchedulerRef as BehaviorSubject<Any?>).onNext(true)
    }

    /** First constructor: playback stopped, the media is no longer connected. */
    fun disconnectMedia() {
        (computationSchedulerRef as BehaviorSubject<Any?>).onNext(false)
    }

    fun nextVideo() = requestTrack(1)

    fun previousVideo() = requestTrack(-1)

    /** Pushes the index [step] away from the current player's track in the queue (-1 outside it). */
    private fun requestTrack(step: Int) {
        val current = playersManager?.currentPlayer?.mediaSource
        (playerMedia as rx.Observable<VideoPlayerQueue?>).filter { it != null }.take(1).subscribe { queue ->
            val found = queue!!.videoTracks.indexOfFirst { it.id == current?.id }
            val index = if (found < 0) -1 else found + step
            trackRequests.onNext(if (index in queue.videoTracks.indices) index else -1)
        }
    }

    /**
     * Third constructor: whether the screen allows picture-in-picture, i.e. the video plays here and not on a cast
     * device (VideoPlayerActivity's screenAllowsPip).
     */
    fun managerEvents(): rx.Observable<Boolean> {
        val cast = castState as CastSessionRepository
        return toV1Observable(cast.connectionState, BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .map { !cast.isCasting() }
            .startWith(!cast.isCasting())
            .distinctUntilChanged()
    }

    /**
     * Every subscription made here is passed to replayedState through b.
     */
    constructor(
        videoUI: VideoPlayerController,
        fragmentActivity: VideoPlayerActivity,
        analytics: AnalyticsTracker,
        cast: CastSessionRepository,
        remoteRoutes: RemoteRoutes,
        networkStatusManager: NetworkStatusManager,
        presenter: VideoPlayerPresenter,
        videoSession: VideoSession,
        sessionHolder: MediaSessionHolder,
        videoControls: PlayerControls,
        uiScheduler: rx.Scheduler,
        computationScheduler: rx.Scheduler
    ) {
        playerMedia = videoUI
        stateSubject = fragmentActivity
        analyticsRef = analytics
        castState = cast
        remoteRoutesRef = remoteRoutes
        presenterState = presenter
        videoStatusStream = videoSession
        controlsStream = videoControls
        uiSchedulerRef = uiScheduler
        computationSchedulerRef = computationScheduler
        replayedState = CompositeSubscription()

        // Polling false values and presenter true values each drive their own action.
        val pollingSubscription = pollingState().passIfFalse()
            .subscribe { showLocalPlayback() }
        val presenterSubscription = (presenter.isPlayingObservable as rx.Observable<Boolean>).passIfTrue()
            .subscribe { chooseCastDevice() }

        // Cast state changes, bridged from the RxJava 3 stream.
        val activeCast = activeStates(cast.sessions)
        // Every cast-state bridge in this constructor uses BUFFER.
        val strategy = BackpressureStrategy.BUFFER
        val castActive = toV1Observable(activeCast, strategy).mapToTrue()
        val castStates = cast.sessions
        val castInactive = toV1Observable(inactiveStates(castStates), strategy).mapToFalse()
        // Predicate 3 is built again further down for the end events; the two filters are separate
        // instances.
        val firstFilteredStates = castStates.filter { it is SessionEvent.SessionSuspended }
        val firstFiltered = toV1Observable(firstFilteredStates, strategy).mapToFalse()
        val secondFilteredStates = castStates.filter { it is SessionEvent.SessionStartFailed || it is SessionEvent.SessionResumeFailed }
        // Four cast-state sources and a polling stream merge into one; only castActive maps to
        // true.
        val castChanges = rx.Observable.merge(
            rx.Observable.from(
                arrayOf<rx.Observable<*>>(
                    castActive,
                    castInactive,
                    firstFiltered,
                    toV1Observable(secondFilteredStates, strategy).mapToFalse(),
                    pollingState()
                )
            )
        )
        val castSubscription = castChanges.filter { !fragmentActivity.isFinishing }
            .subscribe { showCasting(it == true) }

        // Casts assume the session's bindings were built by the first constructor, where these
        // three fields hold streams.
        val sessionBindings = videoSession.videoPlayer.trackSelector
        val statusChanges = rx.Observable.combineLatest(
            sessionBindings.replayedState as ConnectableObservable<Any?>,
            sessionBindings.videoStatusStream as rx.Observable<Any?>,
            sessionBindings.controlsStream as rx.Observable<Any?>,
            { loading, position, error -> Triple(loading, position, error) }
        ).observeOn(uiScheduler)
        val statusSubscription = statusChanges.subscribe { showStatus(it.first == true) }
        val progressSubscription = (videoSession.videoPlayer.trackSelector.videoStatusStream as rx.Observable<Long>)
            .subscribe { showPosition(it) }
        val seekChanges = videoUI.seekBarProgress
        val unit = TimeUnit.MILLISECONDS
        // Seek changes go through a 100 ms window on the computation scheduler before reaching the
        // action.
        val throttledSeeks = seekChanges.debounce(100L, unit, Schedulers.computation())
        (replayedState as CompositeSubscription).addAll(
            pollingSubscription,
            presenterSubscription,
            castSubscription,
            statusSubscription,
            progressSubscription,
            throttledSeeks.subscribe { videoControls.seekToSubject.onNext(it.toLong()) }
        )

        val sessionState = videoSession.videoPlayer
        // In the first constructor this field holds the seek stream, which is why it is cast back
        // to a stream here.
        val sessionSeeks = sessionState.trackSelector.analyticsRef as rx.Observable<Any?>
        val seekSubscription = sessionSeeks
            .doOnNext { showPosition(it as Long) }
            .doOnNext { DebugLog.log("VideoPlaybackBindings", "position $it") }
            .filter { cast.isCasting() }
            .subscribe { sessionPosition = it as Long }
        (replayedState as CompositeSubscription).addAll(
            seekSubscription,
            presenter.dismissObservable.subscribe { UiViewHelpers.setVisibilityOrHide(videoUI.binding.videoPlayerRelatedProgress, 2, it == true) }
        )

        val playSubscription = videoUI.playPauseClicks.filter { !isPlaying() }.subscribe { videoControls.playSubject.onNext(Unit) }
        val pauseSubscription = videoUI.playPauseClicks.filter { isPlaying() }.subscribe { videoControls.pauseSubject.onNext(Unit) }
        val forwardSubscription = videoUI.seekClicks.subscribe { videoControls.nextSubject.onNext(Unit) }
        val rewindSubscription = videoUI.back10Clicks.subscribe { videoControls.seekSubject.onNext(Unit) }
        val qualitySelections = videoUI.slowMotionClicks.filter { !cast.isCasting() }
        val qualitySubscription = qualitySelections.callOnNext { slowMotion = !slowMotion }
            .subscribe { videoControls.speedSubject.onNext(if (slowMotion) SLOW_MOTION_SPEED else 1f) }
        val castClicks = videoUI.moreOptionsClicks.observeOn(AndroidSchedulers.mainThread())
        (replayedState as CompositeSubscription).addAll(
            playSubscription,
            pauseSubscription,
            forwardSubscription,
            rewindSubscription,
            qualitySubscription,
            castClicks.callOnNext { videoUI.menuVisibility.onNext(false) }.subscribe { presenter.moreOptionsClickedSubject.onNext(Unit) },
            videoUI.closeClicks.subscribe { fragmentActivity.finish() }
        )

        // Uses the same active-state filter as castActive, giving a second, independent bridge.
        val castStartSubscription = toV1Observable(activeStates(castStates), strategy)
            .subscribe { videoControls.startSubject.onNext(Unit) }
        val endedStates = castStates.filter { it is SessionEvent.SessionSuspended }
        // Predicate-3 states and inactive states both count as the end of casting.
        val castEnded = Observable.merge(endedStates, inactiveStates(castStates))
        val castEndEvents = rx.Observable.merge(
            toV1Observable(castEnded.map { Unit }, strategy),
            pollingState().passIfFalse().mapTo(Unit)
        )
        (replayedState as CompositeSubscription).addAll(
            castStartSubscription,
            castEndEvents.subscribe { resumeLocally() }
        )

        val mediaChanges = sessionState.streams.video
        val sessionMedia = sessionHolder.sessions.map { it === videoSession }
        val mediaSubscription = rx.Observable.combineLatest(mediaChanges, sessionMedia) { track, isVideoSession -> Pair(track, isVideoSession) }
            .subscribe { (track, isVideoSession) -> if (track != null && !isVideoSession) otherSessionStarted() }
        // LATEST here, unlike the BUFFER strategy used for the cast bridges.
        val networkStatus = toV1Observable(networkStatusManager.observeIsConnected(), BackpressureStrategy.LATEST)
        // Built from a callable bound to this instance.
        val networkCheck = rx.Observable.fromCallable { !(castState as CastSessionRepository).isCasting() }
        val networkSubscription = networkStatus.passIfTrue(networkCheck)
            .subscribe { connected -> retryAfterReconnect(connected) }
        val endAction: (Unit) -> Unit = { videoControls.nextSubject.onNext(Unit) }
        (replayedState as CompositeSubscription).addAll(
            mediaSubscription,
            networkSubscription,
            videoSession.videoPlayer.finishedEvents.subscribe(endAction)
        )
    }

    // === Third constructor: what its subscriptions do on the player screen ===

    /** The position the cast session reached (third constructor), kept for the local player when casting ends. */
    var sessionPosition = 0L

    /** Whether the speed button has switched the video to slow motion. */
    var slowMotion = false

    private val screenUI: VideoPlayerController get() = playerMedia as VideoPlayerController

    private fun currentPlayer(): androidx.media3.common.Player? =
        (videoStatusStream as VideoSession).videoPlayer.playersManager.currentPlayer?.player

    private fun isPlaying(): Boolean = currentPlayer()?.isPlaying == true

    /** Session started or resumed: casting begins. */
    private fun activeStates(states: Observable<SessionEvent>): Observable<SessionEvent> =
        states.filter { it is SessionEvent.SessionStarted || it is SessionEvent.SessionResumed }

    /** Session ending: casting stops. */
    private fun inactiveStates(states: Observable<SessionEvent>): Observable<SessionEvent> =
        states.filter { it is SessionEvent.SessionEnding }

    /** Remote playback is not ready: the local player view shows the video again. */
    private fun showLocalPlayback() {
        showCasting(false)
    }

    /** The video was opened to be cast: open the cast device chooser unless a session already casts. */
    private fun chooseCastDevice() {
        if (!(castState as CastSessionRepository).isCasting()) screenUI.binding.leftPanelBinding.mediaRouteButton.performClick()
    }

    /** Casting ended: the local player continues from the position the cast session reached, paused unless casting. */
    private fun resumeLocally() {
        // Positions are kept only while casting, so none means nothing was cast (e.g. the first polls).
        if (sessionPosition <= 0L) return
        (controlsStream as PlayerControls).seekToSubject.onNext(sessionPosition)
        sessionPosition = 0L
        (stateSubject as VideoPlayerActivity).pauseIfNotCasting()
    }

    /**
     * The screen started playing locally (the callable, read once): when the network is back, a player that failed
     * (e.g. on a dropped connection) prepares its media again.
     */
    private fun retryAfterReconnect(connected: Boolean) {
        val player = currentPlayer() ?: return
        if (connected && player.playerError != null) player.prepare()
    }

    /** Another media session (the audio player) became current while a video is loaded: the video pauses. */
    private fun otherSessionStarted() {
        DebugLog.log("VideoPlaybackBindings", "another media session is current")
        (stateSubject as VideoPlayerActivity).pauseIfNotCasting()
    }

    /** While casting, the overlay covers the (idle) local player view. */
    private fun showCasting(casting: Boolean) {
        UiViewHelpers.setVisibilityOrHide(screenUI.binding.overlay, 2, casting)
    }

    /** The loading spinner follows the player's loading state. */
    private fun showStatus(loading: Boolean) {
        PlayerStateHandler(screenUI, 1)(loading)
    }

    /** Moves the seek bar and the elapsed-time label to [position] (ms) of the current video. */
    private fun showPosition(position: Long) {
        val controls = screenUI.binding.controlsBinding
        val duration = currentPlayer()?.duration ?: 0L
        if (duration > 0L) (controls.image as SeekBar).max = duration.toInt()
        (controls.image as SeekBar).progress = position.toInt()
        controls.title.text = DateTimeUtils.getTrackTime(TimeUnit.MILLISECONDS.toSeconds(position))
    }

    companion object {
        /** The speed of the slow-motion button. */
        const val SLOW_MOTION_SPEED = 0.5f
    }
}
