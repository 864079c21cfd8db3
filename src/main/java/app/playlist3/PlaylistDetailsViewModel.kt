/*
 * Builds the reactive model behind one playlist's detail screen. A single shared load stream,
 * playlistResult, fans out into name, title, artwork, duration, emptiness, offline and UI-state
 * outputs. PublishSubjects take view input (rename, play, repeat mode, offline toggle, add tracks,
 * track count) and hand it to handlers, mostly paired with the latest loaded playlist. Most
 * outputs wait until that playlist has been loaded, and publish().refCount() lets every observer
 * share one upstream subscription at a time. The subscriptions made in init go into disposables,
 * which the owner must dispose to stop them.
 */
package app.playlist3

import app.analytics2.AnalyticsTracker
import app.apprate.PlaybackCombiner
import app.cache.MappingFunction
import app.common.mapToPublisher
import app.core4.AudioButtonsManager
import app.di2.MusicFavoriteRepository
import app.download.PlaylistSyncManager
import app.either.NoDeviceOption as Absent
import app.either.filterAbsent
import app.either.filterPresent
import app.either.toOptional
import app.factory.SoundEffectsActionHandler
import app.home.PlaylistRepository
import app.home.SessionStoreFactory
import app.inject.SwitchLambda
import interop.toV3Observable
import app.main.AsyncLoader
import app.main.FunctionAdapter
import app.main2.LambdaFunction
import com.meldetor.player.audio.model.PlaylistContainerMeta
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.PlayerSessionController
import app.player.SongAvailabilityChecker
import app.player.state.PlayerFunction
import app.player2.PlayerControls
import app.playlist.PlaylistCombiner
import app.playlist.PlaylistEventConsumer
import app.preferences.AppPreferences
import app.remote.RemoteRoutes
import app.rx.asRxObservable
import app.search2.PendingFeedbackUseCase
import com.qualarel.zumba.extensions.filterNonNull
import cast.session.RepeatModeLogger
import app.rx.mapToFalse
import app.rx.mapToTrue
import app.rx.observeOnMainThread
import com.bumptech.glide.setCrashlyticsKeys
import app.rx.subscribeOnBackground
import app.rx.whenLatestTrue
import app.rx.withLatest
import app.rx.withLatestPair
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import rating.cache.MusicRatingSource
import java.util.concurrent.TimeUnit

/**
 * playlistDao, audioController, trendingMusicDao and initialName are plain constructor parameters:
 * init reads them into its pipelines, and nothing else keeps them.
 */
class PlaylistDetailsViewModel(
    playlistDao: PlaylistRepository,
    val musicFavoritesDao: MusicFavoriteRepository,
    val musicDownloadManager: PlaylistSyncManager,
    val playlistId: Long,
    val isOfflineMode: Boolean,
    val uiScheduler: Scheduler,
    val networkScheduler: Scheduler,
    val audioSession: PlayerSessionController,
    audioController: PlayerControls,
    val preferences: AppPreferences,
    val networkStatusManager: NetworkStatusManager,
    trendingMusicDao: SessionStoreFactory,
    val accessibilityChecker: SongAvailabilityChecker,
    val remoteRoutes: RemoteRoutes,
    initialName: String?,
    val analytics: AnalyticsTracker,
    val ratingsProvider: MusicRatingSource,
    val sessionHolder: MediaSessionHolder,
    val audioButtonsManager: AudioButtonsManager,
    val repeatIssueDebugHelper: RepeatModeLogger,
    val shouldShowAiFeedbackUseCase: PendingFeedbackUseCase

) {

    /**
     * Holds every subscription that init starts itself. Disposing it stops rename, selection,
     * like, debounce, play, repeat, add-tracks, playlist-action and route handling.
     */
    val disposables = CompositeDisposable()
    val loadDisposables = CompositeDisposable()
    /**
     * Session key for this playlist. For example, playlistId 42 gives "Playlist_42". It is matched
     * against the current session id and scopes the repeat-mode and session-update streams.
     */
    val playlistKeyPrefix = "Playlist_$playlistId"

    /**
     * True while the player's current session is this playlist's (PlaylistActionFunction 12/13 start it under
     * playlistKeyPrefix); combined with the playing state so the screen shows "playing" only for its own playlist.
     */
    val currentSoundObservable: Observable<Boolean> = audioSession.audioSessionManager.currentSessionId
        .map { it == playlistKeyPrefix }
        .toV3Observable()

    /**
     * PublishSubjects replay nothing, so input sent while a chain has no subscriber is lost.
     * Rename, selection, like, debounce, play, repeat, add-tracks, has-tracks and offline input
     * are live from init onward. titleSubject and trackCountSubject reach their handlers only
     * while titleEvents or the track-count outputs are observed.
     */
    val debounceSubject = PublishSubject.create<String>()
    val titleSubject = PublishSubject.create<String>()
    val renameSubject = PublishSubject.create<String?>()
    val selectionSubject = PublishSubject.create<Long>()
    val playSubject = PublishSubject.create<Any>()
    val repeatModeSubject = PublishSubject.create<Int>()
    val pauseSubject = PublishSubject.create<Any>()
    val likeToggleSubject = PublishSubject.create<Any>()
    val downloadStateSubject = PublishSubject.create<Triple<Long, Boolean, Boolean>>()
    /**
     * Same object as downloadStateSubject, exposed under the broader Subject type.
     */
    val downloadStateRelay: Subject<Triple<Long, Boolean, Boolean>> = downloadStateSubject
    val errorSubject = PublishSubject.create<Throwable>()
    val refreshSubject = PublishSubject.create<Any>()
    val hasTracksSubject = PublishSubject.create<Boolean>()
    val trackCountSubject = PublishSubject.create<Int>()
    val addTracksSubject = PublishSubject.create<Any>()
    val offlineStatusSubject = PublishSubject.create<Boolean>()

    val playlistObservable: Observable<*>
    val playlistDetails: Observable<*>
    val playlistNameObservable: Observable<*>
    val distinctPlaylistName: Observable<*>
    val isAvailableOffline: Observable<*>
    val isEmptyPlaylist: Observable<*>
    val repeatModeObservable: Observable<*>
    val sessionUpdateObservable: Observable<*>
    val titleObservable: Observable<*>
    val artworkUrlObservable: Observable<*>
    val durationObservable: Observable<*>
    val isDownloadingObservable: Observable<*>
    val isConnectedObservable: Observable<*>
    val uiStateObservable: Observable<*>
    val loadingStateObservable: Observable<*>
    val hasPendingAddTrack: Observable<Boolean>
    val downloadEvents: Observable<*>
    val titleEvents: Observable<*>
    val addTracksEvents: Observable<*>
    val trackCountSuccess: Observable<*>
    val trackCountError: Observable<*>

    init {
        // fromCallable runs AsyncLoader on every fresh subscription, and switchMap replaces it
        // with the fetch. publish().refCount() shares one fetch among all observers. If every
        // observer leaves and one returns, the load runs again. Present items become
        // playlistObservable, and absent ones feed loadingStateObservable.
        val playlistResult = Observable.fromCallable(AsyncLoader(this, 5))
            .switchMap(ViewModelFunction(PlaylistFetchFunction(playlistDao, this, 0), 7).toSources())
            .publish()
            .refCount()

        playlistObservable = playlistResult
            .filterPresent()
            .distinctUntilChanged()

        // Sources that are not a PlaylistContainerMeta become Absent. The leading Absent lets
        // playlistDetails emit before the player has any source.
        val songs = audioSession.playerState.source
            .filterNonNull()
            .map { (it as? PlaylistContainerMeta).toOptional() }
            .toV3Observable()
            .startWithItem(Absent)
        // combineLatest emits only after the playlist has loaded, then again whenever either the
        // player source or the playlist changes.
        playlistDetails = Observable.combineLatest(
            songs,
            playlistObservable,
            ViewModelFunction(PlaybackCombiner(15), 18),
        )
            .publish()
            .refCount()

        playlistNameObservable = playlistObservable
            .map(ViewModelFunction(PlaylistEventFunction(1), 26))

        distinctPlaylistName = playlistNameObservable
            .distinctUntilChanged()

        // Recomputed whenever either the player's stop stream or playlistDetails emits, once both
        // have emitted at least once.
        isAvailableOffline = Observable.combineLatest(
            audioSession.playerState.stopStream.asRxObservable(),
            playlistDetails,
            ViewModelFunction(PlaybackCombiner(17), 27),
        )

        // switchMap drops the inner stream for an older name as soon as a new distinct name
        // arrives.
        isEmptyPlaylist = playlistNameObservable
            .distinctUntilChanged()
            .switchMap(ViewModelFunction(PlaylistActionFunction(this, 14), 5).toSources())
            .distinctUntilChanged(ViewModelFunction(LambdaFunction(24), 15))

        repeatModeObservable = audioSession.getRepeatModeObservable(playlistKeyPrefix).asRxObservable()
        sessionUpdateObservable = audioSession.getSessionUpdateObservable(playlistKeyPrefix).asRxObservable()

        // Starts with the name passed in, so a title can show before the fetch completes.
        titleObservable = playlistObservable
            .map(ViewModelFunction(LambdaFunction(28), 25))
            .startWithItem(initialName.toOptional())

        artworkUrlObservable = playlistObservable
            .map(ViewModelFunction(PlaylistEventFunction(2), 1))

        // onErrorReturn turns a failed load into one fallback item followed by completion, so the
        // duration consumer does not receive the error.
        durationObservable = playlistResult
            .onErrorReturn(ViewModelFunction(PlaylistEventFunction(7), 11))
            .map(ViewModelFunction(PlaylistActionFunction(this, 0), 2))

        // Uses flatMap, so work started for earlier preference values is not cancelled by later
        // ones. Each result is de-duplicated and filtered before delivery on the main thread.
        isDownloadingObservable = preferences.playlistCheckFlow.toObservable()
            .filter(ViewModelFunction(PlaylistActionFunction(this, 1), 3))
            .doOnNext(TaggedConsumer(PlaylistActionFunction(this, 2), 21))
            .flatMap(ViewModelFunction(PlaylistActionFunction(this, 3), 4).toSources())
            .map(ViewModelFunction(PlaylistActionFunction(this, 17), 8))
            .distinctUntilChanged()
            .filter(ViewModelFunction(PlaylistEventFunction(8), 9))
            .observeOnMainThread()
            .publish()
            .refCount()

        // Shared so that the connection gates and addTracksEvents use one connectivity
        // subscription.
        isConnectedObservable = networkStatusManager.observeIsConnected().publish().refCount()

        // Runs once for the isOfflineMode flag given at construction. The load happens on a
        // background thread, and results are delivered on uiScheduler.
        val trendingPlaylists = Observable.just(isOfflineMode)
            .subscribeOnBackground()
            .switchMap(ViewModelFunction(SwitchLambda(18, trendingMusicDao, this), 6).toSources())
            .observeOn(uiScheduler)
            .publish()
            .refCount()

        // The start value is read from offlinePlaylistsSet when init runs, not on subscription.
        // For example, with set {"42"} and id 42 it starts true. Created-playlist events always
        // map to false.
        val isSavedOffline = Observable.merge(
            preferences.playlistRemovedSubject.toObservable().switchMap(ViewModelFunction(PlaylistActionFunction(this, 4), 8).toSources()),
            preferences.playlistCreatedSubject.toObservable().mapToFalse(),
        )
            .startWithItem(preferences.offlinePlaylistsSet.contains(playlistId.toString()))
            .subscribeOn(networkScheduler)
            .distinctUntilChanged()
            .publish()
            .refCount()

        // Emits once the playlist has loaded, because trending starts as Absent and isSavedOffline
        // has a start value. After that it recomputes on any change.
        uiStateObservable = Observable.combineLatest(
            playlistObservable,
            trendingPlaylists.startWithItem(Absent),
            isSavedOffline,
            ViewModelFunction(PlaylistCombiner(this, 3), 9),
        )
            .observeOn(uiScheduler)
            .publish()
            .refCount()

        // Offline toggles are only handled while connected and after the input settles.
        val offlineToggleResult = offlineStatusSubject
            .whenLatestTrue(isConnectedObservable)
            .debounce(1500L, TimeUnit.MILLISECONDS, uiScheduler)
            .map(ViewModelFunction(PlaylistActionFunction(this, 5), 10))
            .observeOn(uiScheduler)
            .publish()
            .refCount()

        // Each settled toggle is paired with the latest loaded playlist before it is mapped to an
        // action. The 1500 ms debounce keeps only the last toggle of a burst: toggles at 0 and
        // 1000 ms produce one item at 2500 ms.
        val offlineToggleActions = offlineToggleResult
            .withLatestPair(playlistObservable)
            .map(ViewModelFunction(PlaylistActionFunction(this, 6), 11))

        // Gated on connectivity like the offline toggle, but not debounced. The side effect runs
        // before the pairing with the playlist.
        val hasTracksActions = hasTracksSubject
            .whenLatestTrue(isConnectedObservable)
            .doOnNext(TaggedConsumer(PlaylistActionFunction(this, 7), 22))
            .withLatestPair(playlistObservable)
            .map(ViewModelFunction(PlaylistActionFunction(this, 8), 12))

        // flatMap runs each action's fetch without cancelling earlier ones. Because of the
        // subscription at 308, actions run even when no view observes the results. Sharing keeps
        // loadingStateObservable from starting a second run.
        val playlistActionResults = Observable.merge(hasTracksActions, offlineToggleActions)
            .flatMap(ViewModelFunction(PlaylistFetchFunction(playlistDao, this, 1), 13).toSources())
            .publish()
            .refCount()

        // Absent items from the first load and from later actions arrive on one stream.
        loadingStateObservable = Observable.merge(
            playlistResult.filterAbsent(),
            playlistActionResults.filterAbsent(),
        )

        // Starts true. It turns true on has-tracks input or a settled offline toggle, and false on
        // any load-state item or playlistResult item. For example: true, load emits so false,
        // has-tracks input so true, absent action result so false.
        hasPendingAddTrack = Observable.merge(
            hasTracksSubject.mapToTrue(),
            loadingStateObservable.mapToFalse(),
            offlineToggleResult.mapToTrue(),
            playlistResult.mapToFalse(),
        )
            .startWithItem(true)

        // Has-tracks and offline-toggle inputs share one filter and are delivered on the main
        // thread.
        downloadEvents = Observable.merge(hasTracksSubject, offlineStatusSubject)
            .filter(ViewModelFunction(PlaylistActionFunction(this, 9), 14))
            .observeOnMainThread()

        titleEvents = titleSubject.withLatest(playlistObservable)

        // addTracksSubject also feeds the handler at 307, so each add-tracks input reaches both.
        addTracksEvents = addTracksSubject
            .withLatestFrom(isConnectedObservable, ViewModelFunction(PlaybackCombiner(16), 16))
            .subscribeOnBackground()
            .observeOnMainThread()

        // startWithItem(true) triggers one run as soon as the stream is subscribed. switchMap
        // cancels a pending run when a new count arrives. The sharing happens before observeOn, so
        // the success and error outputs split one run.
        val trackCountResults = trackCountSubject
            .map(ViewModelFunction(LambdaFunction(25), 17))
            .startWithItem(true)
            .switchMap(ViewModelFunction(PlaylistActionFunction(this, 10), 19).toSources())
            .publish()
            .refCount()
            .observeOn(uiScheduler)

        trackCountSuccess = trackCountResults
            .filter(ViewModelFunction(LambdaFunction(26), 20))
            .map(ViewModelFunction(LambdaFunction(27), 21))

        // Error items pass a second, instance-aware filter before being mapped for display.
        trackCountError = trackCountResults
            .filter(ViewModelFunction(LambdaFunction(29), 22))
            .filter(ViewModelFunction(PlaylistActionFunction(this, 11), 23))
            .map(ViewModelFunction(PlaylistEventFunction(0), 24))

        // Tags crash reports from here on with this playlist's id.
        setCrashlyticsKeys("Playlist ID" to playlistId)

        val renameDisposable = renameSubject
            .withLatest(playlistObservable)
            .subscribe(TaggedConsumer(PlaylistActionFunction(this, 12), 23))
        val selectionDisposable = selectionSubject.subscribe(ViewModelSubscriber(this, 0))
        val likeToggleDisposable = likeToggleSubject.subscribe(ViewModelSubscriber(this, 1))
        // Keeps only the last input of a burst. Inputs at 0, 200 and 450 ms yield the 450 ms value
        // at 750 ms, which is then moved to uiScheduler and paired with the latest playlist.
        val debounceDisposable = debounceSubject
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)
            .withLatestPair(playlistObservable)
            .subscribe(TaggedConsumer(PlaylistActionFunction(this, 13), 24))
        val playDisposable = playSubject.subscribe(PlaylistEventConsumer(2, audioController, this))
        // Each request is paired with this playlist's current repeat mode and converted. It is
        // logged with the session key, then handed to the controller.
        val repeatModeDisposable = repeatModeSubject
            .withLatest(repeatModeObservable)
            .map { PlayerFunction(16)(it)!! }
            .doOnNext { repeatIssueDebugHelper.logRepeatMode(it as qualarel.com.zumbacommons.audio.players.RepeatMode, playlistKeyPrefix) }
            .subscribe(TaggedConsumer(SwitchLambda(19, audioController, this), 25))
        val addTracksDisposable = addTracksSubject.subscribe(TaggedConsumer(PlaylistActionFunction(this, 16), 27))
        // An empty subscribe keeps the shared action pipeline connected, so has-tracks and
        // offline-toggle actions run without a view observing them.
        val playlistActionsDisposable = playlistActionResults.subscribe()

        // materialize turns items, errors and completion into notifications, so the filter can
        // pick which kinds reach route handling.
        val playlistErrors = playlistObservable
            .materialize()
            .filter(ViewModelFunction(PlaylistEventFunction(5), 4))
            .map(ViewModelFunction(PlaylistEventFunction(6), 5))
            .mapToPublisher()
        // Route updates are checked against this playlist's key, expanded through playlistErrors
        // with flatMap, and passed to the second callback.
        val routesDisposable = remoteRoutes.routeUpdates.asRxObservable()
            .filter(ViewModelFunction(PlaybackCallback(this, playlistKeyPrefix, 0), 6))
            .flatMap(ViewModelFunction(MappingFunction(playlistErrors, 8), 7).toSources())
            .subscribe(TaggedConsumer(PlaybackCallback(this, playlistKeyPrefix, 1), 28))

        // All long-lived subscriptions are released through disposables.
        disposables.addAll(
            renameDisposable,
            selectionDisposable,
            likeToggleDisposable,
            debounceDisposable,
            playDisposable,
            repeatModeDisposable,
            addTracksDisposable,
            playlistActionsDisposable,
            routesDisposable,
        )
    }
}
