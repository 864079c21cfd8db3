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

    val videos: Pi.d_2

    val errors: P_2

    val queryChanges: P_2

    val loadingState: Pi.d_2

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
        val debouncedSearch = searchSubject.v(networkScheduler).x(300L, unit, computationScheduler)
        val mappedSearch: Observable = q_2(debouncedSearch, FunctionAdapter(LambdaDispatcher(22), 22), 2).A("")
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
        videos = q_2(OutcomeObservables.successes(responses), FunctionAdapter(LambdaDispatcher(20), 26), 2).w().P()
        val searchCombiner = FunctionAdapter(CombineLambdas(28), 27)
        val filters = filterPresenter.filters
        val filtersAndSort = q_2(Observable.combineLatest(searchQuery, filters, searchCombiner), identity, 0).w().P()
        // Failed responses reach observers on uiScheduler.
        errors = OutcomeObservables.failures(responses).v(uiScheduler)
        val subscriptions = disposables
        // Kind 1 routes each value through apply_2 to PresenterLambdas.
        val requests = q_2(filtersAndSort, ActionDispatcher(PresenterLambdas(presenter, 1), 1), 2).w().P()
        queryChanges = Observable.merge(searchQuery, filters).v(uiScheduler)
        // Loading while more videos are requested, until shortly after a response arrives
        loadingState = Observable.merge(com.bumptech.glide.d_2.N(loadMore),
                com.bumptech.glide.d_2.L(responses).o(500L, unit, computationScheduler))
                .v(uiScheduler).w().P()
        resultState = q_2(q_2(requests.G(FunctionAdapter(LambdaDispatcher(23), 19)),
                FunctionAdapter(LambdaDispatcher(17), 20), 2), identity, 0)
        // Called from the base constructor, before the subclass's own properties are initialised,
        // so implementations must not depend on them.
        val sourceAndSearch = Observable.combineLatest(createVideoSource(), searchQuery, FunctionAdapter(CombineLambdas(26), 21))
        val refreshObserver = Ki.h_2(ConsumerAdapter(LambdaDispatcher(18), 27), Functions.ON_ERROR_MISSING)
        // Both observers join subscriptions, so disposing it stops refresh and load-more handling.
        com.bumptech.glide.d_2.M(refreshSubject, requests).e(refreshObserver)
        com.bumptech.glide.d_2.n(refreshObserver, subscriptions)
        val loadMoreObserver = Ki.h_2(ConsumerAdapter(LambdaDispatcher(19), 28), Functions.ON_ERROR_MISSING)
        com.bumptech.glide.d_2.M(loadMore, requests).e(loadMoreObserver)
        com.bumptech.glide.d_2.n(loadMoreObserver, subscriptions)
        sourceAndSearch.v(uiScheduler)
        val loadMoreResponse = OutcomeObservables.successes(responses)
        val pages = q_2(filtersAndSort, identity, 0).G(MapperAdapter(LoadMoreSwitch(loadMoreResponse, 0), 20))
        val delayedPages = com.bumptech.glide.d_2.l0(pages).o(200L, unit, computationScheduler)
        com.bumptech.glide.d_2.n0(delayedPages.v(uiScheduler)).v(uiScheduler)
    }

    abstract fun createVideoSource(): q_2

}
