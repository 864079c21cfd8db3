package app.video2

import app.either.ObservableExtensions as OutcomeObservables
import app.favourites.FavouriteVideosPresenter as FavouritesVideosPresenter
import app.filter.SortByStore
import app.filters.SortOption
import app.home.PageKey
import app.music.list.toFilterSortBy
import app.repository.ApiBackedRepository
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class AbstractVideoPresenter(
        val videoDao: FavoriteVideoRepository,
        val favoritesDao: FavoriteVideoRepository,
        filterPresenter: SortByStore,
        val videoPlayerQueue: VideoPlayerQueueStore,
        val ratingsProvider: VideoRatingSource,
        val uiScheduler: Scheduler,
        computationScheduler: Scheduler,
        val fixedScheduler: Scheduler,
        val networkScheduler: Scheduler
) {

    val videosCount: PublishSubject<Any>

    val filterEvents: PublishSubject<Any>

    val sortEvents: PublishSubject<Any>

    val loadMoreSubject: PublishSubject<Any>

    val sortChanges: PublishSubject<Any>

    val queryStateRef: CompositeDisposable

    val disposables: CompositeDisposable

    val videos: Observable<List<Any?>>

    val errors: Observable<Throwable>

    val queryChanges: Observable<Any>

    val loadingState: Observable<Boolean>

    val resultState: Observable<Boolean>

    /** The list key (search text and sort) of each load, shared; subclasses hand it to their repository. */
    val loadRequests: Observable<PageKey>

    /** Whether the videos show their ratings (the ratings feature flag), read once per subscriber. */
    val ratings: Observable<Boolean> = Observable.fromCallable { ratingsProvider.ratingsEnabled }

    /** The scheduler subclasses combine their rows on: the presenter's fixed scheduler. */
    val subscribeScheduler: Scheduler get() = fixedScheduler

    /** The rows of the screen; the videos themselves unless a subclass combines more into them. */
    open fun observeItems(): Observable<*> = videos

    init {
        videosCount = PublishSubject.create()
        filterEvents = PublishSubject.create()
        sortEvents = PublishSubject.create()
        loadMoreSubject = PublishSubject.create()
        // Same subject instance as sortEvents, not a copy.
        sortChanges = sortEvents
        val searchSubject: PublishSubject<String> = PublishSubject.create()
        val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
        queryStateRef = CompositeDisposable()
        // Shares one CompositeDisposable with queryStateRef, so disposing one affects the other.
        disposables = queryStateRef
        val unit = TimeUnit.MILLISECONDS
        // Search text waits out a 300 ms window on computationScheduler after switching to
        // networkScheduler.
        val debouncedSearch = searchSubject.observeOn(networkScheduler).debounce(300L, unit, computationScheduler)
        val mappedSearch: Observable<String> = debouncedSearch.map { it.lowercase(java.util.Locale.ROOT) }.startWithItem("")
        // Shared search text, starting empty and without consecutive repeats
        val searchQuery = mappedSearch.distinctUntilChanged().replay(1).refCount()
        val filtersAndSearch = Observable.combineLatest(filterPresenter.filters, searchQuery) { sort: SortOption, query: String -> PageKey(query, sort.toFilterSortBy()) }
        // Subclasses must be FavouritesVideosPresenter; any other subclass throws during
        // construction.
        val presenter = this as FavouritesVideosPresenter
        val loadMore = loadMoreSubject
        // Every combined filter and search value triggers a video load. Each of the shared streams
        // below reuses these responses.
        val responses = filtersAndSearch.distinctUntilChanged().switchMap { key -> presenter.videoDao.forKey(key).stream }.replay(1).refCount()
        videos = OutcomeObservables.successes(responses).replay(1).refCount()
        val filters = filterPresenter.filters
        val filtersAndSort = Observable.combineLatest(searchQuery, filters) { query: String, sort: SortOption -> PageKey(query, sort.toFilterSortBy()) }
            .distinctUntilChanged().replay(1).refCount()
        loadRequests = filtersAndSort
        // Failed responses reach observers on uiScheduler.
        errors = OutcomeObservables.failures(responses).observeOn(uiScheduler)
        val subscriptions = disposables
        // Each key gives the pager of its list.
        val requests: Observable<ApiBackedRepository.Pager> = filtersAndSort.map { key -> presenter.videoDao.forKey(key) }.replay(1).refCount()
        queryChanges = Observable.merge<Any>(searchQuery, filters).observeOn(uiScheduler)
        // Loading while more videos are requested, until shortly after a response arrives
        loadingState = Observable.merge(loadMore.map { true },
                responses.map { false }.delay(500L, unit, computationScheduler))
                .observeOn(uiScheduler).replay(1).refCount()
        // True while more pages can be loaded.
        resultState = requests.switchMap { it.isLastPage }.map { !it }.distinctUntilChanged()
        // Both subscriptions join subscriptions, so disposing it stops refresh and load-more handling.
        refreshSubject.withLatestFrom(requests) { _, pager -> pager }.subscribe { it.refresh() }
            .addTo(subscriptions)
        loadMore.withLatestFrom(requests) { _, pager -> pager }.subscribe { it.loadMore() }
            .addTo(subscriptions)
    }

}
