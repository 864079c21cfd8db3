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
import bridges.LambdaBridge
import callables.BindingsCallable
import cast.session.CastSessionRepository
import cast.CastStatePredicate
import castfilters.CastStateFilters
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import pairs.PairCombiner
import playback.PlayerStateMapper
import app.factory2.VideoPlayersManager
import app.factory2.PlayerControls
import app.factory2.VideoSession
import app.remote.RemoteRoutes
import rx.schedulers.Schedulers
import sessions.SessionMapper
import triples.TripleCombiner
import videoplayer.ActionAdapter
import videoplayer.BindingsAction
import videoplayer.BindingsObserver
import videoplayer.FunctionAdapter
import app.player.support.VideoPlayerController
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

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

    /**
     * Every field here is built from the PlayersManager streams.
     */
    constructor(playersManager: VideoPlayersManager, playerMedia: rx.Observable<*>) {
        this.playerMedia = playerMedia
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
        val distinctStates = ticks.map(ActionAdapter(BindingsAction(this, 20), 7)).distinctUntilChanged()
        return distinctStates.replay(1).refCount()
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
            .subscribe(FunctionAdapter(BindingsAction(this, 0), 17))
        val presenterSubscription = presenter.activeStream.passIfTrue()
            .subscribe(FunctionAdapter(BindingsAction(this, 7), 26))

        // Cast state changes, bridged from the RxJava 3 stream.
        val activeCast = CastStateFilters.activeStates(cast.state)
        // Every cast-state bridge in this constructor uses BUFFER.
        val strategy = BackpressureStrategy.BUFFER
        val castActive = toV1Observable(activeCast, strategy).mapToTrue()
        val castStates = cast.state
        val castInactive = toV1Observable(CastStateFilters.inactiveStates(castStates), strategy).mapToFalse()
        // Predicate 3 is built again further down for the end events; the two filters are separate
        // instances.
        val firstFilteredStates = castStates.filter(LambdaBridge(CastStatePredicate(3), 25))
        val firstFiltered = toV1Observable(firstFilteredStates, strategy).mapToFalse()
        val secondFilteredStates = castStates.filter(LambdaBridge(CastStatePredicate(2), 24))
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
        val castSubscription = castChanges.filter(ActionAdapter(BindingsAction(this, 17), 3))
            .subscribe(ActionAdapter(BindingsAction(this, 19), 5))

        // Casts assume the session's bindings were built by the first constructor, where these
        // three fields hold streams.
        val sessionBindings = videoSession.videoPlayer.trackSelector
        val statusChanges = rx.Observable.combineLatest(
            sessionBindings.replayedState as ConnectableObservable<Any?>,
            sessionBindings.videoStatusStream as rx.Observable<Any?>,
            sessionBindings.controlsStream as rx.Observable<Any?>,
            ActionAdapter(TripleCombiner(4), 6)
        ).observeOn(uiScheduler)
        val statusSubscription = statusChanges.subscribe(FunctionAdapter(BindingsAction(this, 5), 25))
        val progressSubscription = videoSession.positionUpdates()
            .subscribe(ActionAdapter(BindingsAction(this, 14), 4))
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
            throttledSeeks.subscribe(ActionAdapter(BindingsAction(this, 21), 8))
        )

        val sessionState = videoSession.videoPlayer
        // In the first constructor this field holds the seek stream, which is why it is cast back
        // to a stream here.
        val sessionSeeks = sessionState.trackSelector.analyticsRef as rx.Observable<Any?>
        val seekSubscription = sessionSeeks
            .doOnNext(ActionAdapter(BindingsAction(this, 22), 9))
            .doOnNext(FunctionAdapter(BindingsAction(this, 23), 16))
            .filter(FunctionAdapter(BindingsAction(this, 1), 18))
            .subscribe(FunctionAdapter(BindingsAction(this, 2), 19))
        (replayedState as CompositeSubscription).addAll(
            seekSubscription,
            presenter.eventStream.subscribe(FunctionAdapter(BindingsAction(this, 3), 20))
        )

        val playSubscription = videoUI.playClicks.subscribe(FunctionAdapter(BindingsAction(this, 4), 21))
        val pauseSubscription = videoUI.pauseClicks.subscribe(FunctionAdapter(BindingsAction(this, 6), 22))
        val forwardSubscription = videoUI.seekClicks.subscribe(FunctionAdapter(BindingsAction(this, 8), 23))
        val rewindSubscription = videoUI.rewindClicks.subscribe(FunctionAdapter(BindingsAction(this, 9), 24))
        val qualitySelections = videoUI.qualitySelections.filter(BindingsObserver(this, 0))
        val qualitySubscription = qualitySelections.callOnNext(BindingsAction(this, 10))
            .subscribe(BindingsObserver(this, 1))
        val castClicks = videoUI.castClicks.observeOn(AndroidSchedulers.mainThread())
        (replayedState as CompositeSubscription).addAll(
            playSubscription,
            pauseSubscription,
            forwardSubscription,
            rewindSubscription,
            qualitySubscription,
            castClicks.callOnNext(BindingsAction(this, 11)).subscribe(BindingsObserver(this, 2)),
            videoUI.closeClicks.subscribe(BindingsObserver(this, 3))
        )

        // Uses the same active-state filter as castActive, giving a second, independent bridge.
        val castStartSubscription = toV1Observable(CastStateFilters.activeStates(castStates), strategy)
            .subscribe(FunctionAdapter(BindingsAction(this, 12), 27))
        val endedStates = castStates.filter(LambdaBridge(CastStatePredicate(3), 25))
        // Predicate-3 states and inactive states both count as the end of casting.
        val castEnded = Observable.merge(endedStates, CastStateFilters.inactiveStates(castStates))
        val castEndEvents = rx.Observable.merge(
            toV1Observable(sa.j_2.f0(castEnded), strategy),
            pollingState().passIfFalse().mapTo(Unit)
        )
        (replayedState as CompositeSubscription).addAll(
            castStartSubscription,
            castEndEvents.subscribe(FunctionAdapter(BindingsAction(this, 13), 28))
        )

        val mediaChanges = sessionState.mediaStream
        val sessionMedia = sessionHolder.sessions.map(LambdaBridge(SessionMapper(14), 14))
        val mediaSubscription = rx.Observable.combineLatest(mediaChanges, sessionMedia, FunctionAdapter(PairCombiner(20), 29))
            .subscribe(ActionAdapter(BindingsAction(this, 15), 0))
        // LATEST here, unlike the BUFFER strategy used for the cast bridges.
        val networkStatus = toV1Observable(networkStatusManager.observeStatus(), BackpressureStrategy.LATEST)
        // Built from a callable bound to this instance.
        val networkCheck = rx.Observable.fromCallable(BindingsCallable(this, 20))
        val networkSubscription = networkStatus.passIfTrue(networkCheck)
            .subscribe(ActionAdapter(BindingsAction(this, 16), 1))
        val endAction = ActionAdapter(BindingsAction(this, 18), 2)
        (replayedState as CompositeSubscription).addAll(
            mediaSubscription,
            networkSubscription,
            videoSession.endEvents.subscribe(endAction)
        )
    }
}
