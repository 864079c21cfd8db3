/*
 * Wires activity dependencies from an AppMembersInjector and builds reactive stream models. The
 * members class takes an injector and a music or video edit activity and stores a
 * PlaylistPresenterFactory provider in flags. injectOtherVersion copies tracker, preferences,
 * session, network, download, analytics, dialog, remote config and scheduler dependencies into the
 * activity that kind selects. The stream models class keeps its streams in untyped fields. Each
 * constructor sets kind and assigns fields in dependency order, because later streams read earlier
 * fields.
 */
package app.injection

import app.injection2.AppMembersInjector
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import dialogs.DialogLauncher
import playback.PlaybackGuard
import playlistedit.PlaylistEditPresenter
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import device.DeviceFactory
import factories.PlaylistPresenterFactory
import providers.CachedProvider
import providers.InstanceProvider
import providers.ValueProvider
import selection.SelectionState
import adapters.FunctionAdapter
import adapters.StreamLambda
import com.qualarel.zumba.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapTo
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.refreshWhen
import com.qualarel.zumba.extensions.toUnit
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import qualarel.com.zumbacommons.extensions.withLatestValueFrom
import bridge.FunctionBridge
import callbacks.ActionLambda
import cast.CastHelper
import com.bumptech.glide.StreamJoins
import crossfade.IdCallable
import dao.DaoLambda
import db.PlaylistDao
import device.AccessibilityChecker
import device.AudioSession
import factory.SubjectFactory
import functions.CommonFunctions
import java.util.concurrent.TimeUnit
import lambdas.CombineLambda
import mappers.MappingLambda
import operators.OperatorHolder
import operators.ReplayStream
import player.AudioController
import app.player2.PlayersManager
import presenter.PresenterFunction
import presenter.PresenterMapper
import reactive.EventStream
import reactive.StreamHandle
import relay.EventRelay
import rx.ObservableStream
import rx.StreamSource
import rx.TaskScheduler
import streamops.CallableStream
import streamops.CompositeStream
import streamops.PredicateStream
import streamops.TransformStream
import subjects.SignalSubject
import subjects.StateSubject
import transforms.TransformLambda

// Statements of ActivityMembersInjector's ModifyMusicPlaylistActivity (kind 2) and
// ModifyVideoPlaylistActivity (kind 3) constructors that build another version's PlaylistEditPresenter;
// the live activities declare no presenter, so nothing reads it. Moved verbatim.
private class ActivityMembersInjectorUncalledMembers {
    /**
     * Selects the branch in injectOtherVersion: 1 for the add-video activity, 2 for the music edit
     * activity, any other value for the video edit activity.
     */
    private var kind: Int = 0
    private var owner: Any? = null
    private var actions: Any? = null
    private var flags: Any? = null
    private var status: Any? = null
    constructor(appComponent: AppMembersInjector, activity: ModifyMusicPlaylistActivity) {
        // The DeviceFactory is kept in actions and also passed to the presenter factory, so it is
        // assigned before flags.
        actions = DeviceFactory(appComponent.playlistModuleProvider, 4)
        val activityProvider = InstanceProvider.of(activity)
        // The two constructors differ only in the playlist provider (music or video) and the
        // trailing 0 or 1 passed to PlaylistPresenterFactory.
        flags = CachedProvider.of(
            PlaylistPresenterFactory(
                appComponent.uiSchedulerProvider,
                appComponent.playlistRepositoryProvider,
                actions as DeviceFactory,
                appComponent.resourcesProvider,
                status as ValueProvider<SelectionState>,
                activityProvider,
                appComponent.musicPlaylistProvider,
                0
            )
        )
    }

    constructor(appComponent: AppMembersInjector, activity: ModifyVideoPlaylistActivity) {
        actions = DeviceFactory(appComponent.playlistModuleProvider, 4)
        val activityProvider = InstanceProvider.of(activity)
        flags = CachedProvider.of(
            PlaylistPresenterFactory(
                appComponent.uiSchedulerProvider,
                appComponent.playlistRepositoryProvider,
                actions as DeviceFactory,
                appComponent.resourcesProvider,
                status as ValueProvider<SelectionState>,
                activityProvider,
                appComponent.videoPlaylistProvider,
                1
            )
        )
    }

    // The other version's inject(): fills members that the live AddVideoToPlaylistActivity,
    // ModifyMusicPlaylistActivity and ModifyVideoPlaylistActivity do not declare. Moved verbatim.
    fun injectOtherVersion(instance: Any) {
        // Each branch casts the instance to its own activity type, so an instance that does not
        // match kind throws ClassCastException.
        when (kind) {
            1 -> {
                val activity = instance as AddVideoToPlaylistActivity
                activity.androidInjector = addVideoInjector()
                activity.selectionState = (flags as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                // A new PlaybackGuard is built on every injection from the current playback state
                // and user store.
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
            }
            2 -> {
                val activity = instance as ModifyMusicPlaylistActivity
                activity.androidInjector = musicPlaylistInjector()
                activity.selectionState = (status as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
                // Only the two edit activities receive a presenter, taken from the flags provider
                // that the constructors filled.
                activity.presenter = (flags as ValueProvider<PlaylistEditPresenter>).get()
            }
            else -> {
                val activity = instance as ModifyVideoPlaylistActivity
                activity.androidInjector = videoPlaylistInjector()
                activity.selectionState = (status as ValueProvider<SelectionState>).get()
                val appComponent = owner as AppMembersInjector
                activity.tracker = appComponent.trackerProvider.get()
                appComponent.userStoreProvider.get()
                activity.preferences = appComponent.preferencesProvider.get()
                activity.audioSession = appComponent.audioSessionProvider.get()
                activity.networkStatusManager = appComponent.networkStatusManagerProvider.get()
                activity.downloadManager = appComponent.downloadManagerProvider.get()
                activity.playbackGuard = PlaybackGuard(
                    appComponent.playbackStateProvider.get(),
                    appComponent.userStoreProvider.get()
                )
                activity.analytics = appComponent.analyticsProvider.get()
                activity.dialogLauncher = DialogLauncher(appComponent.dialogQueueProvider.get())
                activity.remoteConfig = appComponent.remoteConfigProvider.get()
                activity.uiScheduler = appComponent.uiSchedulerProvider.get()
                activity.presenter = (flags as ValueProvider<PlaylistEditPresenter>).get()
            }
        }
    }
}

// ActivityMembersInjector's player stream model (kind 0: AudioPlayer's crossfade controller, whose
// construction moved to AudioPlayerUncalled.kt) and playlist-volume stream model (kind 4: an rx twin
// of PlaylistVolumePresenter; the live PlaylistVolumeActivity declares the presenter itself), moved verbatim.
private class ActivityMembersInjectorUncalledStreamModels {
    /**
     * Set to 0 by the player constructor and to 4 by the playlist constructor.
     */
    private var kind: Int = 0
    /**
     * Fields mean different things per constructor. For example, options holds the player options
     * for kind 0 but the network scheduler for kind 4, and input holds a state subject or the
     * accessibility checker.
     */
    private var owner: Any? = null
    private var host: Any? = null
    private var options: Any? = null
    private var helper: Any? = null
    private var events: Any? = null
    private var input: Any? = null
    private var trigger: Any? = null
    private var output: Any? = null
    private var items: Any? = null
    private var selection: Any? = null
    private var source: Any? = null
    private var state: Any? = null
    private var latest: Any? = null
    private var changes: Any? = null
    private var status: Any? = null
    private var flags: Any? = null
    private var actions: Any? = null
    public constructor(
        playersManager: PlayersManager,
        playerMedia: StateSubject<Any?>,
        options: PlayerOptions,
        castHelper: CastHelper
    ) {
        kind = 0
        owner = playersManager
        host = playerMedia
        this.options = options
        helper = castHelper
        // events is read once and reused for resets, updates, starts, stops and requests, while
        // items and selection call playersManager.events() again.
        events = playersManager.events()
        input = StateSubject.create<Any?>(null, false)
        trigger = SignalSubject.create<Any>()
        val sessionStopped = SignalSubject.create<Any>()
        val operator = OperatorHolder.instance
        // output merges input, lifted through the shared operator, with a false for each reset.
        output = EventStream.merge(
            (input as EventStream<Any>).lift(operator),
            (events as PlayerEvents).resets.mapToFalse()
        )
        // items and selection share the same trigger, joined with the primary or the secondary
        // player events respectively.
        items = EventStream.merge(trigger as EventStream<Any>, playersManager.events().primaryEvents)
        selection = EventStream.merge(trigger as EventStream<Any>, playersManager.events().secondaryEvents)
        // source lifts player changes through the same operator and switches to the stream that
        // StreamLambda(9) yields for each change.
        source = playersManager.playerChanges
            .lift(operator)
            .switchMap(FunctionAdapter(StreamLambda(9), 23))
        // state re-reads source whenever resets fire and maps the result through StateLambda case
        // 0; latest, status and actions depend on it, so it is built before them.
        state = (source as EventStream<Any>).refreshWhen((events as PlayerEvents).resets)
            .map(FunctionAdapter(StateLambda(this, 0), 15))
            .replay(1)
            .refCount()
        val playerUpdates = (events as PlayerEvents).updates
        // latest pairs each player update with the current state, maps the pair through
        // StateLambda case 1 and keeps only values that StreamLambda(10) accepts.
        latest = playerUpdates.withLatestFrom(state as EventStream<Any>, LatestCombiner())
            .map(FunctionAdapter(StateLambda(this, 1), 16))
            .filter(FunctionAdapter(StreamLambda(10), 17))
            .replay(1)
            .refCount()
        changes = playerUpdates
            .map(FunctionAdapter(StateLambda(this, 2), 18))
            .replay(1)
            .refCount()
        // status merges latest, combined with the first non-null player media and mapped through
        // StateLambda case 3, with 0.0f for each sessionStopped signal. The result passes through
        // StreamLambda(11).
        status = EventStream.merge(
            (latest as EventStream<Any>).withFirstValueFrom(playerMedia.filterNonNull())
                .map(FunctionAdapter(StateLambda(this, 3), 19)),
            sessionStopped.mapTo(0.0f)
        )
            .filter(FunctionAdapter(StreamLambda(11), 20))
            .replay(1)
            .refCount()
        // flags begins with false, then emits true on each start and false on each stop.
        flags = EventStream.merge(
            (events as PlayerEvents).starts.mapToTrue(),
            (events as PlayerEvents).stops.mapToFalse()
        )
            .startWith(false)
            .replay(1)
        // actions takes each request together with the latest changes and state values. It keeps
        // the request only if StateLambda case 4 and StreamLambda(12) both accept it, and reduces
        // it to Unit.
        actions = (events as PlayerEvents).requests
            .withLatestValueFrom(changes as EventStream<Any>, state as EventStream<Any>)
            .filter(FunctionAdapter(StateLambda(this, 4), 21))
            .filter(FunctionAdapter(StreamLambda(12), 22))
            .toUnit()
        // Connects the replayed flags right away; the connection handle lands in the array.
        val connection = arrayOfNulls<StreamHandle>(1)
        (flags as ReplayStream<Any>).connect(ActionLambda(connection, 3))
    }

    public constructor(
        playlistDao: PlaylistDao,
        playlistId: Long,
        audioSession: AudioSession,
        audioController: AudioController,
        accessibilityChecker: AccessibilityChecker,
        networkStatusManager: NetworkStatusManager,
        uiScheduler: TaskScheduler,
        networkScheduler: TaskScheduler,
        computationScheduler: TaskScheduler
    ) {
        kind = 4
        owner = audioSession
        host = audioController
        input = accessibilityChecker
        options = networkScheduler
        helper = computationScheduler
        // events and output come from SubjectFactory and serve as inputs that the streams below
        // subscribe to; trigger is an EventRelay.
        events = SubjectFactory.create("create(...)")
        trigger = EventRelay<Any>()
        output = SubjectFactory.create("create(...)")
        // The same shared trigger stream feeds both the items scan and the selection merge.
        val shared = (trigger as ObservableStream<Any>).share()
        // items folds trigger values into an accumulator seeded with a new ArrayList using
        // CombineLambda(13), then maps the result with MappingLambda(18).
        items = TransformStream(
            shared.scan(ArrayList<Any>(), FunctionBridge(CombineLambda(13), 5)),
            FunctionBridge(MappingLambda(18), 8),
            2
        )
            .replay()
            .refCount()
        val identity = CommonFunctions.identity
        // selection merges output with the shared trigger and hands the result to CompositeStream
        // together with PresenterFunction case 0.
        selection = CompositeStream(
            TransformStream(ObservableStream.merge(output as StreamSource<Any>, shared), identity, 0),
            CommonFunctions.noOp,
            PresenterFunction(this, 0),
            0
        )
        // source starts from a callable built with playlistId and switches to the DAO stream from
        // DaoLambda(19). playlistUpdates, changes and combined all read it, so it is set before
        // them.
        source = CallableStream(IdCallable(3, playlistId))
            .switchMap(FunctionBridge(DaoLambda(playlistDao, 19), 9))
            .replay()
            .refCount()
        // eventResults switches each event into the stream from PresenterFunction case 1; it is
        // shared because changes merges it.
        val eventResults = (events as ObservableStream<Any>).switchMap(PresenterFunction(this, 1)).share()
        // playlistUpdates joins the event-driven streams from PresenterFunction case 2 with the
        // values of source, maps the result with MappingLambda(19), then switches into
        // DaoLambda(20).
        val playlistUpdates = TransformStream(
            StreamJoins.join(
                (events as ObservableStream<Any>).switchMap(PresenterFunction(this, 2)),
                StreamFunctions.valuesOf(source as ObservableStream<Any>)
            ),
            FunctionBridge(MappingLambda(19), 10),
            2
        )
            .switchMap(FunctionBridge(DaoLambda(playlistDao, 20), 12))
            .replay()
            .refCount()
        // state maps items through MappingLambda(21) and delivers the result on the UI scheduler.
        state = TransformStream(
            TransformStream(items as ObservableStream<Any>, FunctionBridge(MappingLambda(21), 13), 2),
            identity,
            0
        ).observeOn(uiScheduler)
        // latest passes the newest playlist update value only after 1500 ms pass with no further
        // update on the computation scheduler. For example, updates at 0, 400 and 900 ms produce a
        // single emission at 2400 ms.
        latest = StreamFunctions.valuesOf(playlistUpdates)
            .debounce(1500L, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(uiScheduler)
        // changes merges event results with the signals of playlistUpdates and source, delivered
        // on the UI scheduler.
        changes = ObservableStream.mergeAll(
            eventResults,
            StreamFunctions.signalsOf(playlistUpdates),
            StreamFunctions.signalsOf(source as ObservableStream<Any>)
        ).observeOn(uiScheduler)
        status = networkStatusManager.statusChanges().replay().refCount()
        // combined pairs the latest source value that MappingLambda(22) accepts with the latest
        // items. It emits nothing until both have produced a value.
        val combined = ObservableStream.combineLatest(
            PredicateStream(
                StreamFunctions.valuesOf(source as ObservableStream<Any>),
                FunctionBridge(MappingLambda(22), 14),
                0
            ),
            items as StreamSource<Any>,
            FunctionBridge(CombineLambda(14), 4)
        )
        // actions maps each combined pair through PresenterMapper case 0 and delivers it on the UI
        // scheduler.
        actions = TransformStream(combined, FunctionBridge(PresenterMapper(this, 0), 6), 2)
            .observeOn(uiScheduler)
        // flags merges transformed events, changes and latest into one stream on the UI scheduler.
        // It must come last, because it reads changes and latest.
        flags = ObservableStream.mergeAll(
            TransformStream(events as ObservableStream<Any>, TransformLambda(16), 2),
            TransformStream(changes as ObservableStream<Any>, FunctionBridge(MappingLambda(17), 7), 2),
            TransformStream(latest as ObservableStream<Any>, TransformLambda(17), 2)
        ).observeOn(uiScheduler)
    }
}
