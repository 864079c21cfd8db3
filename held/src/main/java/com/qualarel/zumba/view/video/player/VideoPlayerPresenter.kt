package com.qualarel.zumba.view.video.player

import interop.toV1Observable
import C8.k_2
import E7.l
import N0.x_2
import Pb.g_2
import Pi.q_2
import Pi.s_2
import V6.j_2
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.logEvents
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import app.player.support.n_2
import app.player.support.t_2
import app.player.support.u_2
import app.player.support.w_2
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import rx.internal.operators.OperatorDistinctUntilChanged

/**
 * Every stream here is built once in the init block from the subjects below; callers push input
 * into the subjects and subscribe to the public observables.
 */
class VideoPlayerPresenter constructor(
    val uiScheduler: rx.Scheduler,
    val uiScheduler2: Scheduler,
    val videoDao: W6.a_2,
    val videoFavoritesDao: W6.c_2,
    audioSession: B6.b_2,
    val videoSession: l,
    val videoController: E7.a_2,
    val videoPlayerQueueHolder: app.video2.VideoPlayerQueueStore,
    val ratingsProvider: j_2,
    scheduler: rx.Scheduler,
    val analytics: t6.c_2,
) {

    /**
     * audioSession is a plain constructor parameter, not a property, so only init blocks can use
     * it; this call runs before any subject below is created.
     */
    init {
        audioSession.j(false)
    }

    /**
     * These subjects must stay declared above the second init block, because Kotlin runs
     * initializers in declaration order and that block reads them; declared below it, they would
     * still be null when read.
     */
    val playerDataSubject: BehaviorSubject<Any?> = BehaviorSubject.create()
    val playlistClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val moreOptionsClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val errorRelay: cj.d_2<Any> = x_2.s("create(...)")

    val trackChangeSubject: PublishSubject<Any> = PublishSubject.create()
    val fullscreenClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val shareClickedSubject: PublishSubject<Any> = PublishSubject.create()
    val addVideoToPlaylistSubject: PublishSubject<Any> = PublishSubject.create()
    val ratingSubject: PublishSubject<Any> = PublishSubject.create()
    val shareSubject: PublishSubject<Any> = PublishSubject.create()

    val videoLoadState: Observable<*>
    val videoLoadedObservable: rx.Observable<*>
    val playerStateObservable: Observable<*>
    val combinedStateObservable: rx.Observable<*>
    val playerDataDistinct: rx.Observable<*>
    val isPlayingObservable: rx.Observable<*>
    val isLoadingObservable: rx.Observable<*>
    val controlsStateObservable: q_2<*, *>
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

    /**
     * Every val above without an initializer must be assigned exactly once in this block, and each
     * stream after the ones it reads; for example, videoLoadState comes before
     * playerStateObservable.
     */
    init {
        val dataFlowable = playerDataSubject
            .g(C8.p_2(4, m9.x_2.c))
            .k(C8.p_2(4, m9.x_2.d))
            .k(t_2(n_2(4), 10))
        val loadingFlowable = playerDataSubject
            .g(C8.p_2(4, m9.x_2.e))
            .k(C8.p_2(4, m9.x_2.f))
            .x(t_2(u_2(this, 3), 21))

        val actualLoading = rx.Observable.merge(dataFlowable, loadingFlowable)
            .mapSuccess(n_2(13))
            .n(uiScheduler)
            .o(1).D()

        val primaryFetchRequests = playerDataSubject
            .g(C8.p_2(4, m9.x_2.i))
            .k(C8.p_2(4, m9.x_2.v))
            .k(gd.f_2(n_2(18), 13))
        val secondaryFetchRequests = playerDataSubject
            .g(C8.p_2(4, m9.x_2.w))
            .k(C8.p_2(4, m9.x_2.x))
            .k(gd.f_2(n_2(23), 14))

        // fetchedVideo has two readers: its successes feed videoLoadState and its errors feed
        // fetchErrorObservable.
        val fetchedVideo = rx.Observable.merge(primaryFetchRequests, secondaryFetchRequests)
            .n(scheduler)
            .k(t_2(u_2(this, 10), 14))
            .toResponseOrError()
            .o(1).D()

        videoLoadState = Observable.merge(
            g_2.K(actualLoading.onlySuccess()),
            g_2.K(fetchedVideo.onlySuccess()),
        ).w().P()

        // One key is shared by every distinct filter below.
        val distinctKey = OperatorDistinctUntilChanged.instance<Any?>()
        videoLoadedObservable = videoSession.e.o.d
            .logEvents("Video loaded", "VideoPlayerPresenter")
            .filterNonNull()
            .lift(distinctKey)
            .o(1).D()
            .n(uiScheduler)

        val loadedVideos = g_2.K(videoLoadedObservable)
        val sharedVideoState = Na.a_2.H(ObservableMap(loadedVideos, t_2(n_2(9), 25)))
            .G(m9.v_2(4, u_2(this, 6)))
            .observeOn(uiScheduler2)
            .z()
        val mappedLoadedVideos = ObservableMap(loadedVideos, m9.v_2(11, n_2(24))).w().P()

        val videoResult = videoLoadedObservable
            .x(m9.v_2(14, u_2(this, 14)))
            .n(uiScheduler)
            .o(1).D()
        val videoItems = videoResult.onlySuccess()
            .k(t_2(u_2(this, 0), 11))
            .r(emptyList())
            .o(1).D()

        val toggleClicks = ObservableMap(
            s_2(
                ObservableFilter(
                    com.bumptech.glide.d_2.s0(com.bumptech.glide.d_2.Q(errorRelay, uiScheduler2, 2), loadedVideos),
                    t_2(n_2(5), 12)),
                j9.e_2(u_2(this, 1), 14),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            ),
            t_2(n_2(6), 13)).z()

        val sessionState = videoSession.e
        // withLatestFrom over five sources, combined by a single combiner
        val latestSources = arrayOf<ObservableSource<*>>(
            g_2.L(playerDataSubject),
            loadedVideos,
            c5.g_2.x0(sharedVideoState),
            Ni.f_2(k_2(this, 21), 2),
            g_2.K(sessionState.o.g).A(0L),
        )
        val toggleResults = ObservableMap(
            Pi.t_2(toggleClicks, latestSources, O4.g_2(d7.e_2(w_2.a, 1), 21), 3),
            t_2(u_2(this, 2), 15)).w().P()

        // This merges load state with the toggle results, so a change from either source reaches
        // playerStateObservable.
        playerStateObservable = Observable.merge(videoLoadState, toggleResults).w().P()

        combinedStateObservable = rx.Observable.combineLatest(
            playerDataSubject,
            toV1Observable(playerStateObservable, BackpressureStrategy.LATEST),
            t_2(A6.e_2(this, 27), 16),
        ).o(1).D()

        val loadedVideoKeys = videoLoadedObservable
            .h(t_2(u_2(this, 4), 17))
            .r(emptyList())
            .lift(distinctKey)
            .o(1).D()

        playerDataDistinct = playerDataSubject
            .k(t_2(n_2(7), 18))
            .lift(distinctKey)

        isPlayingObservable = playerDataSubject
            .k(t_2(n_2(8), 19))
            .r(false)
            .lift(distinctKey)

        isLoadingObservable = sessionState.u.r(false)

        controlsStateObservable = Na.a_2.H(mappedLoadedVideos)

        seekObservable = Observable.combineLatest(
            loadedVideos,
            ObservableMap(sharedVideoState, t_2(n_2(10), 20)).A(true),
            t_2(g7.c_2(21), 22),
        )

        videoEventsObservable = ObservableMap(c5.g_2.x0(sharedVideoState), t_2(n_2(11), 23)).A(false)

        playerPositionObservable = Observable.merge(
            ObservableMap(toggleClicks, t_2(n_2(12), 24)),
            loadedVideos.G(t_2(u_2(this, 5), 26)),
        )

        uiStateObservable = c5.g_2.w0(sharedVideoState)

        errorObservable = rx.Observable.combineLatest(
            videoLoadedObservable,
            loadedVideoKeys,
            videoItems,
            t_2(B8.c_2(this, 9), 27),
        ).n(uiScheduler)

        // Loading errors from actualLoading also produce a pause, alongside the session's own
        // events.
        pauseObservable = rx.Observable.merge(
            sessionState.o.c
                .f(t_2(n_2(14), 28))
                .p(),
            actualLoading.onlyError(),
        )

        showProgressObservable = sessionState.o.b

        // dismissObservable and loadErrorObservable both derive from videoResult, so a single
        // result reaches both.
        dismissObservable = videoResult.mapToFalse().r(true)

        loadErrorObservable = videoResult.onlyError()

        addVideoToPlaylistEvents = addVideoToPlaylistSubject

        // Driven by playlistClickedSubject clicks, each paired with the latest player data before
        // filtering and mapping.
        shareObservable = playlistClickedSubject
            .mapToLatestFrom(playerDataSubject)
            .g(C8.p_2(4, m9.x_2.y))
            .k(C8.p_2(4, m9.x_2.b))
            .k(t_2(n_2(15), 29))

        moreOptionsClickedObservable = moreOptionsClickedSubject
            .mapToLatestFrom(videoLoadedObservable)
            .k(gd.f_2(n_2(16), 12))

        // Driven by shareClickedSubject; the mapping sits between scheduler and uiScheduler.
        playlistItemClickedObservable = shareClickedSubject
            .n(scheduler)
            .k(m9.v_2(0, u_2(this, 7)))
            .n(uiScheduler)

        // ratingSubject feeds both this stream and favoriteObservable, each with its own pair of
        // functions.
        ratingObservable = ratingSubject
            .g(m9.v_2(1, n_2(17)))
            .k(m9.v_2(2, n_2(19)))

        favoriteObservable = ratingSubject
            .g(m9.v_2(3, n_2(20)))
            .k(m9.v_2(5, n_2(21)))

        // shareSubject feeds both this stream and shareEventsObservable, each with its own
        // function.
        playbackErrorObservable = shareSubject
            .g(m9.v_2(6, u_2(this, 8)))
            .n(uiScheduler)

        shareEventsObservable = shareSubject
            .g(m9.v_2(7, u_2(this, 9)))
            .n(uiScheduler)

        fetchErrorObservable = fetchedVideo.onlyError()
            .f(m9.v_2(8, n_2(22)))
            .n(uiScheduler)
    }
}
