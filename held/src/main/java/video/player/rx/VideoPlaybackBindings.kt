package video.player.rx

import interop.toV1Observable
import Ak.t_2
import Dk.d_2
import Gk.C0_2
import Gk.T_2
import Gk.Z
import adapters.RxFunctionAdapter
import com.qualarel.zumba.analytics.Analytics
import android.content.Context
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.mapTo
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToTrue
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.passIfTrue
import bridges.LambdaBridge
import callables.BindingsCallable
import cast.Cast
import cast.CastStatePredicate
import castfilters.CastStateFilters
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import util.lazy.j_2
import initializers.ContextInitializer
import qualarel.com.zumbacommons.audio.utils.Logger
import media.SessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import notification.AppNotificationManager
import notifier.NotificationHelper
import pairs.PairCombiner
import playback.PlayerStateMapper
import playback.PlayersManager
import playback.VideoControls
import app.factory2.VideoSession
import app.remote.RemoteRoutes
import rx.schedulers.Schedulers
import sessions.SessionMapper
import sources.CallableSource
import app.download.DownloadStorage
import subjects.SubjectFactory
import subscriptions.SubscriptionCapture
import triples.TripleCombiner
import videoplayer.ActionAdapter
import videoplayer.BindingsAction
import videoplayer.BindingsObserver
import videoplayer.FunctionAdapter
import videoplayer.VideoUI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter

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
    constructor(playersManager: PlayersManager, playerMedia: rx.Observable<*>) {
        this.playerMedia = playerMedia
        computationSchedulerRef = BehaviorSubject.create()
        // Merges three sources: quality changes yield false and stopped events yield true.
        stateSubject = rx.Observable.merge(
            rx.Observable.from(
                arrayOf<rx.Observable<*>>(
                    (computationSchedulerRef as rx.Observable<Any?>).distinctUntilChanged(),
                    playersManager.streams().qualityStream.mapToFalse(),
                    playersManager.streams().stoppedStream.mapToTrue()
                )
            )
        )
        analyticsRef = playersManager.streams().seekStream
        val playing = playersManager.streams().playingStream
        val loggedPlaying = playing.f(RxFunctionAdapter(PlayerStateMapper(13), 27))
        castState = loggedPlaying.o(1).D()
        remoteRoutesRef = (castState as rx.Observable<Any?>).k(RxFunctionAdapter(PlayerStateMapper(14), 28))
        presenterState = playersManager.streams().completedStream
        videoStatusStream = playersManager.streams().bufferingStream.o(1).D()
        controlsStream = playersManager.streams().errorStream.o(1).D()
        // Volume changes map to true and mute changes map to false.
        replayedState = rx.Observable.merge(
            playersManager.streams().volumeStream.mapToTrue(),
            playersManager.streams().muteStream.mapToFalse()
        ).r(false).o(1)
        uiSchedulerRef = playersManager.streams().readyStream
        // Connects the replayed stream right away and keeps its subscription.
        val connection = arrayOfNulls<t_2>(1)
        (replayedState as C0_2<Any?>).C(SubscriptionCapture(connection, 3))
    }

    /** Polls once a second on the UI scheduler and replays the latest distinct value. */
    fun pollingState(): rx.Observable<Boolean> {
        // Only the third constructor stores schedulers in the fields cast below; under the second,
        // these casts throw ClassCastException.
        val unit = TimeUnit.SECONDS
        val scheduler = computationSchedulerRef as rx.Scheduler
        // Each call builds a new one-second timer chain; the third constructor calls this three
        // times, so three timers run.
        val ticks = rx.Observable.unsafeCreate(T_2(1L, 1L, unit, scheduler)).j(Gk.i_2.d).n(uiSchedulerRef as d_2)
        val distinctStates = ticks.k(ActionAdapter(BindingsAction(this, 20), 7)).distinctUntilChanged()
        return distinctStates.o(1).D()
    }

    /**
     * Holds storage, scheduler, logger and notification helpers, not streams; pollingState cannot
     * be used on this instance.
     */
    constructor(
        context: Context,
        filesManager: DownloadStorage,
        notificationManager: AppNotificationManager,
        networkScheduler: Scheduler,
        logger: Logger
    ) {
        val coroutineContext: CoroutineDispatcher = Dispatchers.Default
        playerMedia = filesManager
        stateSubject = networkScheduler
        analyticsRef = logger
        castState = CoroutineScope(coroutineContext)
        // Three separate create calls, so these three fields never share one subject.
        remoteRoutesRef = SubjectFactory.create("create(...)")
        presenterState = SubjectFactory.create("create(...)")
        videoStatusStream = SubjectFactory.create("create(...)")
        controlsStream = j_2.b(ContextInitializer(context, 2))
        uiSchedulerRef = NotificationHelper(notificationManager)
        // The collections start empty.
        computationSchedulerRef = LinkedHashSet<Any>()
        replayedState = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Every subscription made here is passed to replayedState through b.
     */
    constructor(
        videoUI: VideoUI,
        fragmentActivity: VideoPlayerActivity,
        analytics: Analytics,
        cast: Cast,
        remoteRoutes: RemoteRoutes,
        networkStatusManager: NetworkStatusManager,
        presenter: VideoPlayerPresenter,
        videoSession: VideoSession,
        sessionHolder: SessionHolder,
        videoControls: VideoControls,
        uiScheduler: d_2,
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
            .v(FunctionAdapter(BindingsAction(this, 0), 17))
        val presenterSubscription = presenter.activeStream.passIfTrue()
            .v(FunctionAdapter(BindingsAction(this, 7), 26))

        // Cast state changes, bridged from the RxJava 3 stream.
        val activeCast = CastStateFilters.activeStates(cast.state)
        // Every cast-state bridge in this constructor uses BUFFER.
        val strategy = BackpressureStrategy.BUFFER
        val castActive = toV1Observable(activeCast, strategy).mapToTrue()
        val castStates = cast.state
        val castInactive = toV1Observable(CastStateFilters.inactiveStates(castStates), strategy).mapToFalse()
        // Predicate 3 is built again further down for the end events; the two filters are separate
        // instances.
        val firstFilteredStates = ObservableFilter(castStates, LambdaBridge(CastStatePredicate(3), 25))
        val firstFiltered = toV1Observable(firstFilteredStates, strategy).mapToFalse()
        val secondFilteredStates = ObservableFilter(castStates, LambdaBridge(CastStatePredicate(2), 24))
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
        val castSubscription = castChanges.g(ActionAdapter(BindingsAction(this, 17), 3))
            .v(ActionAdapter(BindingsAction(this, 19), 5))

        // Casts assume the session's bindings were built by the first constructor, where these
        // three fields hold streams.
        val sessionBindings = videoSession.state.bindings
        val statusChanges = rx.Observable.combineLatest(
            sessionBindings.replayedState as C0_2<Any?>,
            sessionBindings.videoStatusStream as rx.Observable<Any?>,
            sessionBindings.controlsStream as rx.Observable<Any?>,
            ActionAdapter(TripleCombiner(4), 6)
        ).n(uiScheduler)
        val statusSubscription = statusChanges.v(FunctionAdapter(BindingsAction(this, 5), 25))
        val progressSubscription = videoSession.positionUpdates()
            .v(ActionAdapter(BindingsAction(this, 14), 4))
        val seekChanges = videoUI.seekChanges
        val unit = TimeUnit.MILLISECONDS
        // Seek changes go through a 100 ms window on the computation scheduler before reaching the
        // action.
        val throttledSeeks = seekChanges.j(Z(100L, unit, Schedulers.computation(), 0))
        (replayedState as CompositeSubscription).b(
            pollingSubscription,
            presenterSubscription,
            castSubscription,
            statusSubscription,
            progressSubscription,
            throttledSeeks.v(ActionAdapter(BindingsAction(this, 21), 8))
        )

        val sessionState = videoSession.state
        // In the first constructor this field holds the seek stream, which is why it is cast back
        // to a stream here.
        val sessionSeeks = sessionState.bindings.analyticsRef as rx.Observable<Any?>
        val seekSubscription = sessionSeeks
            .f(ActionAdapter(BindingsAction(this, 22), 9))
            .f(FunctionAdapter(BindingsAction(this, 23), 16))
            .g(FunctionAdapter(BindingsAction(this, 1), 18))
            .v(FunctionAdapter(BindingsAction(this, 2), 19))
        (replayedState as CompositeSubscription).b(
            seekSubscription,
            presenter.eventStream.v(FunctionAdapter(BindingsAction(this, 3), 20))
        )

        val playSubscription = videoUI.playClicks.v(FunctionAdapter(BindingsAction(this, 4), 21))
        val pauseSubscription = videoUI.pauseClicks.v(FunctionAdapter(BindingsAction(this, 6), 22))
        val forwardSubscription = videoUI.forwardClicks.v(FunctionAdapter(BindingsAction(this, 8), 23))
        val rewindSubscription = videoUI.rewindClicks.v(FunctionAdapter(BindingsAction(this, 9), 24))
        val qualitySelections = videoUI.qualitySelections.g(BindingsObserver(this, 0))
        val qualitySubscription = qualitySelections.callOnNext(BindingsAction(this, 10))
            .v(BindingsObserver(this, 1))
        val castClicks = videoUI.castClicks.n(Dk.a_2.a())
        (replayedState as CompositeSubscription).b(
            playSubscription,
            pauseSubscription,
            forwardSubscription,
            rewindSubscription,
            qualitySubscription,
            castClicks.callOnNext(BindingsAction(this, 11)).v(BindingsObserver(this, 2)),
            videoUI.closeClicks.v(BindingsObserver(this, 3))
        )

        // Uses the same active-state filter as castActive, giving a second, independent bridge.
        val castStartSubscription = toV1Observable(CastStateFilters.activeStates(castStates), strategy)
            .v(FunctionAdapter(BindingsAction(this, 12), 27))
        val endedStates = ObservableFilter(castStates, LambdaBridge(CastStatePredicate(3), 25))
        // Predicate-3 states and inactive states both count as the end of casting.
        val castEnded = Observable.merge(endedStates, CastStateFilters.inactiveStates(castStates))
        val castEndEvents = rx.Observable.merge(
            toV1Observable(sa.j_2.f0(castEnded), strategy),
            pollingState().passIfFalse().mapTo(Unit)
        )
        (replayedState as CompositeSubscription).b(
            castStartSubscription,
            castEndEvents.v(FunctionAdapter(BindingsAction(this, 13), 28))
        )

        val mediaChanges = sessionState.mediaStream
        val sessionMedia = sessionHolder.sessions.k(LambdaBridge(SessionMapper(14), 14))
        val mediaSubscription = rx.Observable.combineLatest(mediaChanges, sessionMedia, FunctionAdapter(PairCombiner(20), 29))
            .v(ActionAdapter(BindingsAction(this, 15), 0))
        // LATEST here, unlike the BUFFER strategy used for the cast bridges.
        val networkStatus = gi.d_2.M(networkStatusManager.observeStatus(), BackpressureStrategy.LATEST)
        // Built from a callable bound to this instance.
        val networkCheck = rx.Observable.unsafeCreate(CallableSource(BindingsCallable(this, 20), 4))
        val networkSubscription = networkStatus.passIfTrue(networkCheck)
            .v(ActionAdapter(BindingsAction(this, 16), 1))
        val endAction = ActionAdapter(BindingsAction(this, 18), 2)
        (replayedState as CompositeSubscription).b(
            mediaSubscription,
            networkSubscription,
            videoSession.endEvents.v(endAction)
        )
    }
}
