/*
 * Turns the screen's inputs into the observables the view binds to: init data is pushed into
 * playerDataSubject, and user clicks go into the PublishSubjects; the session's player streams
 * feed in as well. All wiring happens once in the init block. Init data is split by its
 * VideoPlayerInitData subtype into four paths: ready data, id loading, session fetch and playlist
 * fetch. The player's current-video stream drives the details rows, the related items and the
 * toggle handling. RxJava 1 (rx.*) and RxJava 3 streams are mixed and bridged with toV3Observable
 * and toV1Observable, and most shared chains use replay(...).refCount(), so late subscribers see
 * cached values while the upstream runs only while someone listens.
 */
package com.qualarel.zumba.view.video.player

import interop.toV1Observable
import app.analytics2.AnalyticsTracker
import app.either.ObservableExtensions
import app.factory2.PlayerControls
import app.factory2.VideoSession
import app.feed.Sextuple
import app.player.support.VideoPlayerFunctions
import app.player.support.VideoPlayerMapper
import com.qualarel.zumba.dao.video.AllVideosDao
import interop.toV3Observable
import mediasession.AudioMediaSession
import playlists.FavoriteVideoRepository
import qualarel.com.zumbacommons.extensions.Func1Adapter
import rating.cache.VideoRatingSource
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.logEvents
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import app.either.Either
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.view.video.VideoPlayerQueue
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import app.video.VideoTrack
import app.video.presenter.VideoTagItem
import managers.adapter.AdapterItem
import tagging.VideoTagObserver

/**
 * audioSession and scheduler are plain constructor parameters, not properties; they are only read
 * while the init blocks build the chains.
 */
class VideoPlayerPresenter constructor(
    val uiScheduler: rx.Scheduler,
    val uiScheduler2: Scheduler,
    val videoDao: AllVideosDao,
    val videoFavoritesDao: FavoriteVideoRepository,
    audioSession: AudioMediaSession,
    val videoSession: VideoSession,
    val videoController: PlayerControls,
    val videoPlayerQueueHolder: app.video2.VideoPlayerQueueStore,
    val ratingsProvider: VideoRatingSource,
    scheduler: rx.Scheduler,
    val analytics: AnalyticsTracker,
) {

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this stop
        // call, with false, happens before any subject below exists.
        audioSession.stop(false)
    }

    /**
     * A BehaviorSubject keeps the last init data, so chains subscribing later, such as
     * combineLatest and mapToLatestFrom, still see it. Some branches filter it with ofType, while
     * others take every value.
     */
    val playerDataSubject: BehaviorSubject<Any?> = BehaviorSubject.create()
    val playlistClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val moreOptionsClickedSubject: PublishSubject<Any> = PublishSubject.create()
    /**
     * This is an RxJava 3 subject, unlike its neighbours; its values are what toggleClicks pairs
     * with the latest loaded video.
     */
    val errorRelay: io.reactivex.rxjava3.subjects.PublishSubject<Any> = io.reactivex.rxjava3.subjects.PublishSubject.create()

    val trackChangeSubject: PublishSubject<Any> = PublishSubject.create()
    val fullscreenClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val shareClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val addVideoToPlaylistSubject: PublishSubject<Any> = PublishSubject.create()
    val ratingSubject: PublishSubject<Any> = PublishSubject.create()
    val shareSubject: PublishSubject<Any> = PublishSubject.create()

    /** A video row of the playlist section clicked: paired with the latest queue, it restarts that track there. */
    val playlistVideoClickedSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Each of these is assigned exactly once in the init block below; declaring them first lets
     * later statements in that block read earlier results.
     */
    val videoLoadState: Observable<*>
    val videoLoadedObservable: rx.Observable<*>
    val playerStateObservable: Observable<*>
    val combinedStateObservable: rx.Observable<*>
    val playerDataDistinct: rx.Observable<*>
    val isPlayingObservable: rx.Observable<*>
    val isLoadingObservable: rx.Observable<*>
    val controlsStateObservable: Observable<*>
    val seekObservable: Observable<*>
    val videoEventsObservable: Observable<*>
    val playerPositionObservable: Observable<*>
    val uiStateObservable: Observable<*>
    val errorObservable: rx.Observable<*>
    val pauseObservable: rx.Observable<*>
    val showProgressObservable: rx.Observable<*>
    val dismissObservable: rx.Observable<*>
    val loadErrorObservable: rx.Observable<*>
    val addVideoToPlaylistEvents: PublishSubject<Any>
    val shareObservable: rx.Observable<*>
    val moreOptionsClickedObservable: rx.Observable<*>
    val playlistItemClickedObservable: rx.Observable<*>
    val ratingObservable: rx.Observable<*>
    val favoriteObservable: rx.Observable<*>
    val playbackErrorObservable: rx.Observable<*>
    val shareEventsObservable: rx.Observable<*>
    val fetchErrorObservable: rx.Observable<*>

    init {
        // Ready SingleVideo data is mapped in place, while SingleVideoId goes through switchMap,
        // so a newer id drops the load still in flight for an older one.
        val dataFlowable = playerDataSubject
            .ofType(VideoPlayerInitData.SingleVideo::class.java)
            .map(Func1Adapter(VideoPlayerMapper(4))) as rx.Observable<ResponseOrError<Any?>>
        val loadingFlowable = playerDataSubject
            .ofType(VideoPlayerInitData.SingleVideoId::class.java)
            .switchMap { VideoPlayerFunctions(this, 3)(it) as rx.Observable<ResponseOrError<Any?>> }

        // One merged ResponseOrError stream; replay(1).refCount() lets videoLoadState (successes)
        // and pauseObservable (errors) share a single upstream subscription and its last result.
        val actualLoading = rx.Observable.merge(dataFlowable, loadingFlowable)
            .mapSuccess(VideoPlayerMapper(13))
            .observeOn(uiScheduler)
            .replay(1).refCount()

        // Session and Playlist data become requests that VideoPlayerFunctions(this, 10) runs on
        // the background scheduler; after toResponseOrError, successes feed videoLoadState and
        // errors feed fetchErrorObservable.
        val primaryFetchRequests = playerDataSubject
            .ofType(VideoPlayerInitData.Session::class.java)
            .map(Func1Adapter(VideoPlayerMapper(18)))
        val secondaryFetchRequests = playerDataSubject
            .ofType(VideoPlayerInitData.Playlist::class.java)
            .map(Func1Adapter(VideoPlayerMapper(23)))

        val fetchedVideo = rx.Observable.merge(primaryFetchRequests, secondaryFetchRequests)
            .observeOn(scheduler)
            .map(Func1Adapter(VideoPlayerFunctions(this, 10)))
            .toResponseOrError()
            .replay(1).refCount()

        // replay() with no size keeps every value while connected, so a new subscriber gets the
        // whole history, not just the latest.
        videoLoadState = Observable.merge(
            (actualLoading.onlySuccess() as rx.Observable<Any>).toV3Observable(),
            (fetchedVideo.onlySuccess() as rx.Observable<Any>).toV3Observable(),
        ).replay().refCount()

        // The track the current player holds (the bindings' castState is its playing state).
        videoLoadedObservable = (videoSession.videoPlayer.streams.video as rx.Observable<Any?>)
            .logEvents("Video loaded", "VideoPlayerPresenter")
            .filterNonNull()
            .distinctUntilChanged()
            .replay(1).refCount()
            .observeOn(uiScheduler)

        val loadedVideos = (videoLoadedObservable as rx.Observable<Any>).toV3Observable()
        // Only successes of VideoPlayerMapper(9) reach the switchMap, so a new video cancels the
        // previous inner stream. share() has no replay, so late subscribers miss earlier values.
        val sharedVideoState = ObservableExtensions.successes(loadedVideos.map { VideoPlayerMapper(9)(it) as Either<*, Any> })
            .switchMap { VideoPlayerFunctions(this, 6)(it) as Observable<Either<Any, Any>> }
            .observeOn(uiScheduler2)
            .share()
        // mappedLoadedVideos is only used, through successes, as controlsStateObservable.
        val mappedLoadedVideos = loadedVideos.map { VideoPlayerMapper(24)(it) as Either<*, Any> }.replay().refCount()

        // This makes one lookup per loaded video; switchMap discards a slower result for a video
        // that is no longer current.
        val videoResult = videoLoadedObservable
            .switchMap { VideoPlayerFunctions(this, 14)(it) as rx.Observable<ResponseOrError<Any?>> }
            .observeOn(uiScheduler)
            .replay(1).refCount()
        // Starting with an empty list lets errorObservable emit as soon as a video loads, before
        // its items arrive.
        val videoItems = videoResult.onlySuccess()
            .map(Func1Adapter(VideoPlayerFunctions(this, 0)))
            .startWith(emptyList<Any>())
            .replay(1).refCount()

        // A relay value arriving before any video has loaded is dropped by withLatestFrom. share()
        // makes toggleResults and playerPositionObservable reuse one chain, so the doOnNext side
        // effect runs once per value rather than once per subscriber. The !! requires
        // VideoPlayerMapper(6) to return non-null.
        val toggleClicks = errorRelay.observeOn(uiScheduler2)
            .withLatestFrom(loadedVideos) { type, track -> Pair(type, track) }
            .filter { VideoPlayerMapper(5)(it) as Boolean }
            .doOnNext { VideoPlayerFunctions(this, 1)(it) }
            .map { VideoPlayerMapper(6)(it)!! }.share()

        val sessionState = videoSession.videoPlayer
        // withLatestFrom over five sources, combined by a single combiner
        val latestSources = listOf<ObservableSource<*>>(
            (playerDataSubject as rx.Observable<Any>).toV3Observable(),
            loadedVideos,
            ObservableExtensions.successes(sharedVideoState),
            ((sessionState.trackSelector.playerMedia as rx.Observable<Any?>).filterNonNull() as rx.Observable<Any>).toV3Observable(),
            (sessionState.trackSelector.analyticsRef as rx.Observable<Any>).toV3Observable().startWithItem(0L),
        )
        // The combiner array holds the toggle value at index 0 and then the five latest values in
        // list order, six in all. Nothing is emitted until each source has produced a value.
        // analyticsRef is primed with 0L, but playerMedia counts only once it has been non-null.
        val toggleResults = toggleClicks.withLatestFrom(latestSources) { a -> Sextuple(a[0], a[1], a[2], a[3], a[4], a[5]) }
            .map { VideoPlayerFunctions(this, 2)(it)!! }.replay().refCount()

        // The cast in combinedStateObservable expects every value merged here to be a
        // VideoPlayerQueue.
        playerStateObservable = Observable.merge(videoLoadState, toggleResults).replay().refCount()

        // The v1 bridge uses LATEST backpressure, so a slow consumer skips queues in between. The
        // init data value is ignored, but at least one must have been pushed before anything is
        // emitted.
        combinedStateObservable = rx.Observable.combineLatest(
            playerDataSubject,
            toV1Observable(playerStateObservable, BackpressureStrategy.LATEST),
        ) { _, queue -> (queue as VideoPlayerQueue).videoTracks }.replay(1).refCount()

        // flatMap, unlike the switchMaps above, keeps merging results for earlier videos after a
        // new one loads.
        val loadedVideoKeys = videoLoadedObservable
            .flatMap { VideoPlayerFunctions(this, 4)(it) as rx.Observable<Any?> }
            .startWith(emptyList<Any>())
            .distinctUntilChanged()
            .replay(1).refCount()

        playerDataDistinct = playerDataSubject
            .map(Func1Adapter(VideoPlayerMapper(7)))
            .distinctUntilChanged()

        // startWith(false) gives subscribers a value before any init data arrives.
        isPlayingObservable = playerDataSubject
            .map(Func1Adapter(VideoPlayerMapper(8)))
            .startWith(false)
            .distinctUntilChanged()

        // startWith(false) gives a value before the session's first nextEnabledEvents item.
        isLoadingObservable = sessionState.nextEnabledEvents.startWith(false)

        controlsStateObservable = ObservableExtensions.successes(mappedLoadedVideos)

        // This emits on each loaded video and each sharedVideoState item, failures included. The
        // true start value lets the first loaded video emit at once.
        seekObservable = Observable.combineLatest(
            loadedVideos,
            sharedVideoState.map { VideoPlayerMapper(10)(it)!! }.startWithItem(true),
        ) { _, loaded -> loaded }

        // Only successes are mapped, with false shown until the first one.
        videoEventsObservable = ObservableExtensions.successes(sharedVideoState).map { VideoPlayerMapper(11)(it)!! }.startWithItem(false)

        // Values come from relay clicks and from a per-video stream that switchMap cancels when
        // the video changes.
        playerPositionObservable = Observable.merge(
            toggleClicks.map { VideoPlayerMapper(12)(it)!! },
            loadedVideos.switchMap { VideoPlayerFunctions(this, 5)(it) as Observable<Any> },
        )

        // This takes the failure side of the same sharedVideoState items whose successes feed
        // videoEventsObservable.
        uiStateObservable = ObservableExtensions.failures(sharedVideoState)

        // playlistItems destructures this Triple. Only videoLoadedObservable lacks a start value,
        // so the first emission waits for a loaded video.
        errorObservable = rx.Observable.combineLatest(
            videoLoadedObservable,
            loadedVideoKeys,
            videoItems,
        ) { video, keys, items -> Triple(video, keys, items) }.observeOn(uiScheduler)

        // share() runs the mapper's side effect once per controls item however many subscribe.
        // Loading errors from actualLoading are merged in.
        pauseObservable = rx.Observable.merge(
            (sessionState.trackSelector.controlsStream as rx.Observable<Any?>)
                .doOnNext(Func1Adapter(VideoPlayerMapper(14))::call)
                .share(),
            actualLoading.onlyError(),
        )

        showProgressObservable = sessionState.trackSelector.videoStatusStream as rx.Observable<*>

        // This is true before any result; each success or error of videoResult is then passed
        // through mapToFalse.
        dismissObservable = videoResult.mapToFalse().startWith(true)

        loadErrorObservable = videoResult.onlyError()

        addVideoToPlaylistEvents = addVideoToPlaylistSubject

        // A click takes the latest init data and continues only if that data is a Playlist;
        // otherwise it is dropped.
        shareObservable = playlistClickedSubject
            .mapToLatestFrom(playerDataSubject)
            .ofType(VideoPlayerInitData.Playlist::class.java)
            .map(Func1Adapter(VideoPlayerMapper(15)))

        moreOptionsClickedObservable = moreOptionsClickedSubject
            .mapToLatestFrom(videoLoadedObservable)
            .map(Func1Adapter(VideoPlayerMapper(16)))

        // The mapping runs on the background scheduler and its result is delivered on the UI
        // scheduler.
        playlistItemClickedObservable = shareClickedSubject
            .observeOn(scheduler)
            .map(Func1Adapter(VideoPlayerFunctions(this, 7)))
            .observeOn(uiScheduler)

        // ratingSubject feeds both this chain and favoriteObservable, so one value reaches both if
        // mappers 17 and 20 both pass it.
        ratingObservable = ratingSubject
            .filter { VideoPlayerMapper(17)(it) as Boolean }
            .map(Func1Adapter(VideoPlayerMapper(19)))

        favoriteObservable = ratingSubject
            .filter { VideoPlayerMapper(20)(it) as Boolean }
            .map(Func1Adapter(VideoPlayerMapper(21)))

        // Like playbackErrorObservable and shareEventsObservable, this is split from shareSubject,
        // here by the presenter's own predicates 8 and 9.
        playbackErrorObservable = shareSubject
            .filter { VideoPlayerFunctions(this, 8)(it) as Boolean }
            .observeOn(uiScheduler)

        shareEventsObservable = shareSubject
            .filter { VideoPlayerFunctions(this, 9)(it) as Boolean }
            .observeOn(uiScheduler)

        // The mapper's side effect runs on each fetch error before it is handed to the UI
        // scheduler.
        fetchErrorObservable = fetchedVideo.onlyError()
            .doOnNext(Func1Adapter(VideoPlayerMapper(22))::call)
            .observeOn(uiScheduler)
    }

    /**
     * The screen's rows, as errorObservable combines them: the loaded video's details row, then the queue's
     * next-up rows (a header and the tracks after the current one), then the related videos (a header and
     * their rows).
     */
    val playlistItems: rx.Observable<List<AdapterItem>>
        get() = errorObservable.map { value ->
            val (track, nextUp, related) = value as Triple<*, *, *>
            // Being a getter, each read builds a new chain over errorObservable. tagObserver is
            // read when a value arrives, after construction. A video value that is not a
            // VideoTrack fails the cast, and entries that are not AdapterItem are silently
            // dropped.
            listOf<AdapterItem>(VideoTagItem((track as VideoTrack).video, ArrayList(), tagObserver)) +
                (nextUp as List<*>).filterIsInstance<AdapterItem>() +
                (related as List<*>).filterIsInstance<AdapterItem>()
        }

    /** The observer handed to the details row (VideoTagItem); its holder calls nothing on it yet. */
    private val tagObserver = object : VideoTagObserver {}

    /**
     * Video ids to open in the video screen (VideoPlayerActionHandler 18 navigates to VideoDestination(id)).
     * Nothing in this presenter produces one yet: the stream that fed it is not in the tree.
     */
    val nextEpisode: PublishSubject<Long> = PublishSubject.create()
}
