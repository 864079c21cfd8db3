package app.defaults

import app.home.BpmRepository
import app.di2.MusicFavoriteRepository
import app.filters.SortOption as FilterSortBy
import app.filter.FilterViewModel
import app.filter.PresenterActions
import app.functions.MusicFunctions
import app.download.FunctionWrapper as FuncWrapper
import app.menu.MenuFunctions
import app.audio2.MusicListViewModel
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.PlayerSessionController
import rating.cache.MusicRatingSource
import app.scheduling.SchedulerFunctions
import app.selection.SelectionCombiners
import app.selection.SelectionFunctions
import app.download.FunctionWrapper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Objects
import io.reactivex.rxjava3.disposables.CompositeDisposable as CompositeSubscription
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.util.ConnectConsumer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.functions.Consumer
import app.duration.BaseAdapterItem
import app.player3.RxInterop
import app.util.AppUtils
import app.filter.SelectedFilters
import app.filter.MusicSourceOption
import app.home.PageKey
import app.music.list.toFilterSortBy
import app.paging.IdleState
import app.paging.InitError
import app.paging.LoadMoreError
import app.paging.LoadedState
import app.paging.LoadingState
import app.paging.PagingData
import app.paging.PagingError
import app.ui.UiState
import app.error.mapping.ThrowableError
import com.meldetor.shared.interfaces.MusicItem
import managers.adapter.AdapterItem
import app.compose.lambda.MusicLambdas
import app.either.Left
import app.either.Success

/**
 * Builds the favourite music list streams. The favourites repository serves as both the
 * favoritable items manager and the ratings provider of the base class.
 */
class MusicLibraryViewModel(
    musicFilterPresenter: FilterViewModel,
    musicFavoritesDao: MusicFavoriteRepository,
    audioSession: PlayerSessionController,
    uiScheduler: Scheduler,
    computationScheduler: Scheduler,
    localMusicBpmDao: BpmRepository,
    networkStatusManager: NetworkStatusManager,
    initialSort: FilterSortBy,
    ratingsProvider: MusicRatingSource,
) : MusicListViewModel(
    musicDao = musicFavoritesDao,
    favoriteDao = musicFavoritesDao,
    musicFilterPresenter = musicFilterPresenter,
    audioSession = audioSession,
    uiScheduler = uiScheduler,
    computationScheduler = computationScheduler,
    networkStatusManager = networkStatusManager,
    initialSort = initialSort,
    localMusicBpmDao = localMusicBpmDao,
    ratingsProvider = ratingsProvider,
) {
    val favoritesDao: MusicFavoriteRepository
    val clicksSubject: PublishSubject<Any> = PublishSubject.create()
    val favoriteActionsSubject: PublishSubject<Any> = PublishSubject.create()
    val menuRequestsSubject: PublishSubject<Any> = PublishSubject.create()
    val clicks: PublishSubject<Any> = clicksSubject
    val contentUpdates: Observable<Any>
    val menuEvents: Observable<Any>

    /**
     * Re-runs the favourites load of the current filters (error retries). Declared before init:
     * connecting the list in init already loads the first page.
     */
    private val retries: PublishSubject<Unit> = PublishSubject.create()

    init {
        favoritesDao = musicFavoritesDao

        // Forwards mapped favourite actions to the DAO's dispatcher.
        val favoriteMapper = FunctionWrapper(MusicFunctions(13), 28)
        val favoriteDispatcher = musicFavoritesDao.favoriteDispatcher
        Objects.requireNonNull(favoriteDispatcher, "observer is null")
        // A NullPointerException is rethrown unchanged. Any other failure is passed to both
        // handlers and then wrapped as the cause of a NullPointerException, so callers only ever
        // see that type.
        try {
            favoriteActionsSubject.map(favoriteMapper).subscribe(favoriteDispatcher as Observer<Any>)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }

        // Connects the shared items stream for the lifetime of the view model.
        val connection = ConnectConsumer()
        // The connection's disposable joins disposables, so it is released together with the
        // filter subscriptions below.
        itemsConnectable.connect(connection)
        val connectDisposable = connection.disposable as Disposable
        connectDisposable.addTo(disposables)

        val sort = musicFilterPresenter.filtersObservable.subscribe()
        val results = musicFilterPresenter.resultsObservable
        val block = results.subscribe()
        val clear = musicFilterPresenter.filtersChangedObservable
            .subscribe(PresenterActions(musicFilterPresenter, 2))
        val selected = musicFilterPresenter.selectedVideoSubject
            .filter(FuncWrapper(SelectionFunctions(26), 4) as Predicate<Any?>)
        val combined = selected.withLatestFrom(musicFilterPresenter.loadingSubject, FuncWrapper(SelectionCombiners(12), 5) as BiFunction<Any?, Boolean, Any>)
        // The four filter streams are grouped into one composite so they can be released together.
        val subscriptions = arrayOf(
            sort,
            block,
            clear,
            combined.map(FuncWrapper(SelectionFunctions(27), 15)).subscribe { musicFilterPresenter.filterOptionsSubject.onNext(it as Pair<MusicSourceOption, Boolean>) },
        )
        val composite = CompositeSubscription(*subscriptions)
        composite.addTo(disposables)

        val cancelRequested = favoriteActionsSubject
            .switchMap(FunctionWrapper(SchedulerFunctions(computationScheduler, 23), 29) as Function<Any, Observable<Any>>)
            .startWithItem(false)
        val emptyState = cancelRequested.replay(1).refCount()

        // Pipeline order matters here. Items are mapped to pairs first, then the comparison step
        // (kind 1 of FunctionAdapter) pairs each emission with the one before it.
        val mapped = ObservableMap(itemsObservable, FunctionAdapter(MusicFunctions(17), 0))
        val compared = mapped.scan(FunctionAdapter(this, 1))
        val contentChangedObservable = ObservableFilter(compared, FunctionWrapper(MusicFunctions(14), 24))
        val latestResults = contentChangedObservable.withLatestFrom<Any, Any>(emptyState) { x, y -> Pair(x, y) }
        // The 100 ms time-based step runs on computationScheduler, and uiScheduler is applied
        // after it.
        contentUpdates = ObservableFilter(latestResults, FunctionWrapper(MusicFunctions(15), 26))
            .delay(100L, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(uiScheduler)

        val resultsSource = results
        // Each menu request is combined with the filter results stream.
        menuEvents = menuRequestsSubject.withLatestFrom(resultsSource, FunctionWrapper(MenuFunctions(this, 2), 27))
    }

    /**
     * The favourite catalogue songs for the query and sort (MusicLambdas 27 keeps the catalogue songs among the favourites),
     * as paged-list states (first load, loaded, failed).
     */
    override fun getZinMusic(query: String, sortBy: FilterSortBy): Observable<*> {
        val pager = favoritesDao.fetchPage(PageKey(query, sortBy.toFilterSortBy()))
        // A retry, or a song added to or taken out of the favourites (here or on a song's sheet), loads the list again.
        val reloads = Observable.merge(retries, app.either.ObservableExtensions.successes(favoritesDao.favoriteDelegate.favoritesResults))
            .doOnNext { pager.refresh() }.ignoreElements()
        return pager.stream
            .map<PagingData<Any>> { page ->
                when (page) {
                    is Success<*> -> PagingData(items = MusicLambdas(27)(page.value) as List<Any>, loadState = LoadedState)
                    else -> PagingData(loadState = InitError(ThrowableError((page as Left<*>).value as Throwable)))
                }
            }
            .startWithItem(PagingData())
            .mergeWith(reloads)
    }

    /** The favourite songs of the device (the local music source), each as its device copy, as paged-list states. */
    override fun getLocalMusic(query: String, sortBy: FilterSortBy): Observable<*> =
        favoritesDao.getFilteredMusic(query, sortBy.toFilterSortBy(), emptyList(), 0)
            .map<PagingData<Any>> { songs -> PagingData(items = songs, loadState = LoadedState) }
            .onErrorReturn { error -> PagingData(loadState = InitError(ThrowableError(error))) }

    override fun getSessionIdPrefix(): String = "favourite_music_"

    // What FavouriteMusicFragment reads.

    /** The screen's resumes (FavouriteMusicFragment.onResume). */
    val resumeSubject: PublishSubject<Unit> = PublishSubject.create()

    private val activeFilters: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Whether the favourite music filter sheet's result has filters on. */
    val hasActiveFilters: Consumer<Boolean> = Consumer { activeFilters.onNext(it) }

    /** The view model's subscriptions, released with the screen's. */
    val disposable: Disposable get() = disposables

    private val loadStates: Observable<UiState> = zinMusicState.ofType(UiState::class.java)

    /** Loading, error, completion and items of the list, for its empty state. */
    val viewState: Observable<FavouriteMusicViewState> =
        Observable.combineLatest(loadStates, itemsObservable) { state, items -> FavouriteMusicViewState(state, items) }
            .observeOn(uiScheduler)

    /** The list's content changed (not by a favourite action): the screen scrolls to the top. */
    val favoriteEvents: Observable<Any> get() = contentUpdates

    /** Failed loads of the list. */
    val errorEvents: Observable<Throwable> = loadStates.ofType(PagingError::class.java)
        .map { error ->
            when (error) {
                is InitError -> error.defaultError.throwable
                is LoadMoreError -> error.defaultError.throwable
            }
        }
        .observeOn(uiScheduler)

    /** Loads the list again after a failed load. */
    fun retryAction() {
        retries.onNext(Unit)
    }

    /** Loads the list again after the session was renewed (a CookieError). */
    fun retryAfterLogout() {
        retries.onNext(Unit)
    }

    /** Whether a page is loading (the progress view). */
    val loadingState: Observable<Boolean> = loadStates.map { it is LoadingState || it is IdleState }
        .observeOn(uiScheduler)

    /** The page key of each query and sort the list shows. */
    val favoritesStream: Observable<PageKey> = filtersAndSortObservable
        .map { PageKey(it.query, it.filters.sortBy.toFilterSortBy()) }

    /** Requests a page of the list. */
    val loadNextPage: Consumer<PageKey> = Consumer { pageRelay.onNext(it) }

    /** The filters the filter menu opens with. */
    @Suppress("UNCHECKED_CAST")
    val selectedOptions: Observable<SelectedFilters> get() = menuEvents as Observable<SelectedFilters>

    /**
     * The list's rows: one track row per song (as MusicPlayerBase.createTrackItem builds them, on this list's audio
     * session), its events going to this view model's subjects.
     */
    fun createItems(favorites: Any): List<AdapterItem?> =
        (favorites as List<*>).map { music ->
            (music as? MusicItem)?.let { track ->
                BaseAdapterItem(
                    track,
                    clicksSubject,
                    favoritesDao.observeFavorite(track.mediaId),
                    favoritesDao.favorites,
                    RxInterop.toObservable(audioSession.observeSessionById(sessionId)),
                    RxInterop.toStateFlow(AppUtils.combineSessionStreams(audioSession, sessionId)),
                    localMusicBpmDao.bpmObservables,
                    Observable.just(track.isAccessible),
                    { item: MusicItem -> clicksSubject.onNext(item) },
                    favoriteActionsSubject,
                    networkStatusManager.observeIsConnected(),
                    ratingsProvider.observeMusicRating(track)
                )
            }
        }
}
