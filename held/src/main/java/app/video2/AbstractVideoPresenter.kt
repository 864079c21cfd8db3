package app.video2

import Pi.P_2
import Pi.q_2
import app.main.FunctionAdapter
import app.combiners.CombineLambdas
import app.consumers.ConsumerAdapter
import app.favourites.FavouritesVideosPresenter
import app.filter.SortByStore
import app.loadmore.LoadMoreSwitch
import app.mappers.MapperAdapter
import app.prefs.LambdaDispatcher
import app.result.OutcomeObservables
import app.subjects.Subjects
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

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

    val videosCount: cj.d_2

    val filterEvents: cj.d_2

    val sortEvents: cj.d_2

    val loadMoreSubject: cj.d_2

    val sortChanges: cj.d_2

    val queryStateRef: CompositeDisposable

    val disposables: CompositeDisposable

    val videos: Observable

    val errors: P_2

    val queryChanges: P_2

    val loadingState: Observable

    val resultState: q_2

    init {
        videosCount = Subjects.create("create(...)")
        filterEvents = Subjects.create("create(...)")
        sortEvents = Subjects.create("create(...)")
        loadMoreSubject = Subjects.create("create(...)")
        // Same subject instance as sortEvents, not a copy.
        sortChanges = sortEvents
        val searchSubject: Observable = Subjects.create("create(...)")
        val refreshSubject: cj.d_2 = Subjects.create("create(...)")
        queryStateRef = CompositeDisposable()
        // Shares one CompositeDisposable with queryStateRef, so disposing one affects the other.
        disposables = queryStateRef
        val unit = TimeUnit.MILLISECONDS
        // Search text waits out a 300 ms window on computationScheduler after switching to
        // networkScheduler.
        val debouncedSearch = searchSubject.observeOn(networkScheduler).debounce(300L, unit, computationScheduler)
        val mappedSearch: Observable = ObservableMap(debouncedSearch, FunctionAdapter(LambdaDispatcher(22), 22)).A("")
        val identity = Functions.identity()
        // Shared search text, starting empty and without consecutive repeats
        val searchQuery = q_2(mappedSearch, identity, 0).w().P()
        val filtersAndSearch = Observable.combineLatest(filterPresenter.filters, searchQuery, FunctionAdapter(CombineLambdas(27), 24))
        // Subclasses must be FavouritesVideosPresenter; any other subclass throws during
        // construction.
        val presenter = this as FavouritesVideosPresenter
        val loadVideos = PresenterLambdas(presenter, 0)
        val loadMore = loadMoreSubject
        // Every combined filter and search value triggers a video load. Each of the shared streams
        // below reuses these responses.
        val responses = q_2(filtersAndSearch, identity, 0).G(FunctionAdapter(loadVideos, 25)).w().P()
        videos = ObservableMap(OutcomeObservables.successes(responses), FunctionAdapter(LambdaDispatcher(20), 26)).w().P()
        val searchCombiner = FunctionAdapter(CombineLambdas(28), 27)
        val filters = filterPresenter.filters
        val filtersAndSort = q_2(Observable.combineLatest(searchQuery, filters, searchCombiner), identity, 0).w().P()
        // Failed responses reach observers on uiScheduler.
        errors = OutcomeObservables.failures(responses).observeOn(uiScheduler)
        val subscriptions = disposables
        // Each value goes through PresenterLambdas 1.
        val requests = ObservableMap(filtersAndSort) { value: Any -> PresenterLambdas(presenter, 1)(value) }.w().P()
        queryChanges = Observable.merge(searchQuery, filters).observeOn(uiScheduler)
        // Loading while more videos are requested, until shortly after a response arrives
        loadingState = Observable.merge(com.bumptech.glide.d_2.N(loadMore),
                com.bumptech.glide.d_2.L(responses).delay(500L, unit, computationScheduler))
                .observeOn(uiScheduler).w().P()
        resultState = q_2(ObservableMap(requests.G(FunctionAdapter(LambdaDispatcher(23), 19)),
                FunctionAdapter(LambdaDispatcher(17), 20)), identity, 0)
        // Called from the base constructor, before the subclass's own properties are initialised,
        // so implementations must not depend on them.
        val sourceAndSearch = Observable.combineLatest(createVideoSource(), searchQuery, FunctionAdapter(CombineLambdas(26), 21))
        val refreshObserver = LambdaObserver(ConsumerAdapter(LambdaDispatcher(18), 27), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Both observers join subscriptions, so disposing it stops refresh and load-more handling.
        com.bumptech.glide.d_2.M(refreshSubject, requests).subscribe(refreshObserver)
        refreshObserver.addTo(subscriptions)
        val loadMoreObserver = LambdaObserver(ConsumerAdapter(LambdaDispatcher(19), 28), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        com.bumptech.glide.d_2.M(loadMore, requests).subscribe(loadMoreObserver)
        loadMoreObserver.addTo(subscriptions)
        sourceAndSearch.observeOn(uiScheduler)
        val loadMoreResponse = OutcomeObservables.successes(responses)
        val pages = q_2(filtersAndSort, identity, 0).G(MapperAdapter(LoadMoreSwitch(loadMoreResponse, 0), 20))
        val delayedPages = com.bumptech.glide.d_2.l0(pages).delay(200L, unit, computationScheduler)
        com.bumptech.glide.d_2.n0(delayedPages.observeOn(uiScheduler)).observeOn(uiScheduler)
    }

    abstract fun createVideoSource(): q_2

}
