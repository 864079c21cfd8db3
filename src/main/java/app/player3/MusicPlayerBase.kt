/*
 * Drives music playback for one category. A state stream built by ActionHandler is shared and
 * replayed, split into success and failure sides, and the success side is mapped by the subclass's
 * mapper into the media list. In init, play/pause, next, previous, repeat and shuffle requests
 * from the CategoryStateHolder are joined where needed with the latest list or repeat mode and
 * routed to PlayerEventHandler, which sends session actions keyed by categoryKey. Subclasses
 * supply the flow, mapper, source and default items, and createTrackItem hands each track the
 * shared subjects and per-track streams.
 */
package app.player3

import app.rx.RxFunctionAdapter
import android.content.res.Resources
import app.player3.RxInterop.toStateFlow
import app.cache.MappingFunction
import app.category.ActionConsumer as CategoryActionConsumer
import app.category.CategoryFunctions
import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import app.duration.BaseAdapterItem
import app.either.ObservableExtensions
import app.either.Either
import app.di2.MusicFavoriteRepository
import app.factory.SoundEffectsActionHandler
import app.home.BpmRepository
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.SessionStoreFactory
import app.injection.MapperFunction
import app.injection.PlayerOptionsController
import app.player.PlayerSessionController
import app.player.state.PlayerFunction
import app.player2.PlayerControls
import app.provider.ForwardingFunction
import app.util.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import cast.session.RepeatModeLogger
import app.playback2.PairingStreams
import Pi.BooleanObservable
import Pi.SharedObservable
import com.meldetor.shared.interfaces.MusicItem
import app.player3.RxInterop
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.qualarel.zumba.utils.NetworkStatusManager
import Pi.MapObservable
import rating.cache.MusicRatingSource
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import session.SsIdFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

abstract class MusicPlayerBase(
    @JvmField val mediaParams: CategoryParams,
    @JvmField val musicCategoryDao: MusicCategoryDao,
    @JvmField val favoritesDao: MusicFavoriteRepository,
    @JvmField val zinVolumeDao: MediaStreamRepository,
    @JvmField val audioSession: PlayerSessionController,
    @JvmField val audioController: PlayerControls,
    playerOptions: PlayerOptionsController,
    resources: Resources,
    mediaEventsForwarder: CategoryStateHolder,
    @JvmField val localMusicBpmDao: BpmRepository,
    @JvmField val networkStatusManager: NetworkStatusManager,
    val trendingMusicDao: SessionStoreFactory,
    uiScheduler: Scheduler,
    @JvmField val ratingsProvider: MusicRatingSource,
    @JvmField val repeatIssueDebugHelper: RepeatModeLogger
) {

    /**
     * Holds every subscription made in init; disposing or clearing it ends all of them at once.
     */
    val disposables = CompositeDisposable()
    /**
     * For example, id "42" gives "Category_42"; this is the session id for every session action,
     * repeat and shuffle call, and session lookup.
     */
    val categoryKey = "Category_" + mediaParams.id
    /** The screen's control subjects (play/pause, next, previous, repeat, shuffle) and the session id the song sheet gets. */
    val subjects: CategoryStateHolder = mediaEventsForwarder
    val audioSessionId: String get() = categoryKey
    /**
     * A PublishSubject delivers only items sent after subscribing; every track item gets it, and
     * init pairs each emission with the latest media list for a play-song action.
     */
    @JvmField val queueSubject: Subject<Any> = PublishSubject.create()
    val debounceSubject: Subject<Any> = PublishSubject.create()
    /**
     * Emits only after 500 ms with no newer item, timed on the computation scheduler and delivered
     * on uiScheduler; items at 0, 200 and 400 ms yield one emission, the 400 ms item, at about 900
     * ms.
     */
    val debouncedRequests: BooleanObservable = debounceSubject.debounce(500L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(uiScheduler)
    val sessionSubject: Subject<Any> = PublishSubject.create()
    /**
     * The same subject object as sessionSubject, so whatever track items push into sessionSubject
     * reaches subscribers of sessionRequests.
     */
    val sessionRequests: Subject<Any> = sessionSubject
    /**
     * replay(1).refCount() shares one upstream subscription among all subscribers while at least
     * one is subscribed, and hands a later subscriber (the screen's, after init's) the last state.
     */
    val sharedState: SharedObservable = Observable.defer(ActionHandler(this, 0)).replay(1).refCount()
    /**
     * Keeps only the success values of sharedState and maps each with PlayerEventHandler type 7,
     * which falls to the default branch and calls createMapper() per item; replay(1).refCount()
     * shares and replays the result as for sharedState.
     */
    val sharedMediaList: SharedObservable = MapObservable<Any>(ObservableExtensions.successes(sharedState as Observable<Either<Any, Any>>), MapperFunction(PlayerEventHandler(this, 7), 20), 2).replay(1).refCount()
    /**
     * defer runs ActionHandler(this, 1) afresh for each subscriber, so every subscription builds
     * its own stream.
     */
    val queueObservable: BooleanObservable = Observable.defer(ActionHandler(this, 1)).observeOn(uiScheduler)
    /**
     * Emits the failure values of sharedState on uiScheduler.
     */
    val currentTrack: BooleanObservable = ObservableExtensions.failures(sharedState as Observable<Either<Any, Any>>).observeOn(uiScheduler)
    /**
     * Emits true at subscription, then false for every state item, so it reads true only until the
     * first state arrives.
     */
    val playingStatus: Observable<Boolean> = sharedState.map { false }.startWithItem(true).observeOn(uiScheduler)

    /**
     * Kotlin runs property initializers and init in declaration order, so the streams above
     * already exist here; moving any of them below this block would leave it null when init
     * subscribes.
     */
    init {
        // Repeat mode stored for this category, read on uiScheduler and used as the latest value
        // when a repeat request arrives.
        val repeatModeState = RxInterop.toObservable(playerOptions.repeatMode(categoryKey)).observeOn(uiScheduler)

        // withLatestFrom drops a play/pause or repeat request that arrives before sharedMediaList
        // or repeatModeState has emitted. Handler types map as 0 play song, 1 play/pause, 2 next,
        // 3 previous, 5 set repeat mode and 6 shuffle. The session id and playing flag combined
        // for categoryKey go to the CategoryStateHolder. Errors go to RxJava's ON_ERROR_MISSING,
        // which reports them through RxJavaPlugins as OnErrorNotImplementedException.
        disposables.addAll(
            PairingStreams.withLatestPair(queueSubject, sharedMediaList).subscribe(CategoryActionConsumer(4, PlayerEventHandler(this, 0)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mediaEventsForwarder.playPauseRequests.withLatestFrom(sharedMediaList) { _: Unit, list: Any -> list }.subscribe(CategoryActionConsumer(5, PlayerEventHandler(this, 1)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mediaEventsForwarder.nextRequests.subscribe(CategoryActionConsumer(6, PlayerEventHandler(this, 2)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mediaEventsForwarder.previousRequests.subscribe(CategoryActionConsumer(7, PlayerEventHandler(this, 3)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            MapObservable(
                MapObservable(
                    mediaEventsForwarder.repeatModeRequests.withLatestFrom(repeatModeState) { _: Unit, mode: Any -> mode },
                    RxFunctionAdapter(PlayerFunction(15), 26),
                    2
                ),
                MapperFunction(SoundEffectsActionHandler(this, 21), 27),
                2
            ).subscribe(CategoryActionConsumer(8, PlayerEventHandler(this, 5)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            mediaEventsForwarder.shuffleRequests.subscribe(CategoryActionConsumer(9, PlayerEventHandler(this, 6)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            RxInterop.toObservable(RxInterop.combineLatest(
                audioSession.audioSessionManager.currentSessionId,
                audioSession.audioSessionManager.isPlayingObservable,
                SsIdFunction(categoryKey, 0)
            )).subscribe(CategoryActionConsumer(10, MappingFunction(mediaEventsForwarder, 13)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
    }

    abstract fun createFlow(musicItems: SharedObservable): Observable<*>

    /**
     * Called again on every sharedMediaList item, because PlayerEventHandler's default branch
     * invokes createMapper() each time.
     */
    abstract fun createMapper(): Function1<Any?, Any?>

    /**
     * Returns an empty list unless overridden; PlayerEventHandler type 4 forwards its input here.
     */
    open fun defaultItems(o: Any?): List<Any?> = emptyList()

    abstract fun createSource(): Observable<*>

    /**
     * Each call builds fresh favorite, session and rating streams for this track, while
     * queueSubject, debounceSubject and sessionSubject are shared by all items; isAccessible is
     * wrapped in Observable.just, so it is fixed when the item is created.
     */
    fun createTrackItem(track: MusicItem): BaseAdapterItem {
        return BaseAdapterItem(
            track,
            queueSubject,
            favoritesDao.observeFavorite(track.mediaId),
            favoritesDao.favorites,
            RxInterop.toObservable(audioSession.observeSessionById(categoryKey)),
            toStateFlow(AppUtils.combineSessionStreams(audioSession, categoryKey)),
            localMusicBpmDao.bpmObservables,
            Observable.just(track.isAccessible),
            ForwardingFunction(debounceSubject, 28),
            sessionSubject,
            networkStatusManager.observeIsConnected(),
            ratingsProvider.observeMusicRating(track)
        )
    }

    /**
     * Each call builds a new mapping over sharedMediaList, so all callers share its single
     * replayed upstream.
     */
    fun observeItems(): MapObservable<Any> =
        MapObservable(sharedMediaList, MapperFunction(CategoryFunctions(4), 21), 2)

    /**
     * Builds a new combined session stream for categoryKey on each call and maps it with
     * CategoryFunctions(5).
     */
    fun observeCurrentMedia(): Observable<Any> =
        RxInterop.toObservable(AppUtils.combineSessionStreams(audioSession, categoryKey).map(MapperFunction(CategoryFunctions(5), 22)))
}
