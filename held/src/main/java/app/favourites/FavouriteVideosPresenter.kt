package app.favourites

import app.ui.bind.CallbackAdapter
import app.video.bottomsheet.ConsumerAdapter
import playlists.FavoriteVideoRepository
import app.filter.SortByStore
import app.filters.SortOption
import app.lambdas.CommonLambda
import rating.cache.VideoRatingSource
import app.rx.observeChanges
import app.video2.AbstractVideoPresenter
import app.video2.PresenterCallback
import app.video2.PresenterCombiner
import app.video2.PresenterFunction
import app.video2.VideoPlayerQueueStore
import com.bumptech.glide.d_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo

/**
 * videoDao fills two constructor roles of the base presenter.
 */
class FavouriteVideosPresenter(
    videoDao: FavoriteVideoRepository,
    val filterPresenter: SortByStore,
    uiScheduler: Scheduler,
    computationScheduler: Scheduler,
    fixedScheduler: Scheduler,
    networkScheduler: Scheduler,
    videoPlayerQueue: VideoPlayerQueueStore,
    ratingsProvider: VideoRatingSource
) : AbstractVideoPresenter(
    videoDao, videoDao, filterPresenter,
    videoPlayerQueue, ratingsProvider,
    uiScheduler, computationScheduler, fixedScheduler, networkScheduler
) {

    /**
     * Favourites start sorted by when they were added.
     */
    var sortOption = SortOption.RECENTLY_ADDED_TO_FAVORITES

    val favouritesUpdated: Observable<Boolean>
    val progressVisible: Observable<Boolean>

    init {
        val updates = videoDao.updates
        // share() lets every subscriber use one upstream subscription to the DAO updates.
        favouritesUpdated = observeChanges(updates)
            .doOnNext(ConsumerAdapter(29, PresenterCallback(this, 2)))
            .map(CallbackAdapter(CommonLambda(18), 10))
            .share()
        // progress is shown until the first items or an error arrive
        val progressStart = Observable.merge(d_2.L(observeItems()), d_2.L(errors))
            .startWithItem(true)
            .observeOn(uiScheduler)
        // Update events also drive the progress indicator.
        progressVisible = Observable.merge(progressStart, d_2.L(updates))
        // Each load request is mapped and pushed into the DAO's page requests. The subscription is
        // kept with the presenter's disposables.
        val disposable = loadRequests
            .map(CallbackAdapter(CommonLambda(19), 11))
            .subscribe(videoDao.pageRequests::onNext)
        disposable.addTo(disposables)
    }

    /**
     * combineLatest emits only after both videos and ratings have emitted, then again whenever
     * either one changes.
     */
    override fun observeItems() =
        Observable.combineLatest(
            videos,
            ratings,
            PresenterCombiner(PresenterFunction(this, 2), 0)
        )
            .subscribeOn(
                subscribeScheduler
            )
            .observeOn(
                uiScheduler
            )
            .map(
                CallbackAdapter(CommonLambda(20), 12)
            )
}
