package app.favourites

import app.video.section.VideoItemViewModel
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.subjects.PublishSubject
import app.either.ObservableExtensions as OutcomeObservables
import playlists.FavoriteVideoRepository
import app.filter.SortByStore
import app.filters.SortOption
import rating.cache.VideoRatingSource
import app.video2.AbstractVideoPresenter
import app.video2.VideoPlayerQueueStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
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
        val updates = videoDao.favoriteChanges
        // share() lets every subscriber use one upstream subscription to the DAO updates.
        favouritesUpdated = OutcomeObservables.successes(updates)
            .doOnNext { refresh() }
            .map { it.second }
            .share()
        // progress is shown until the first items or an error arrive
        val progressStart = Observable.merge(observeItems().map { false }, errors.map { false })
            .startWithItem(true)
            .observeOn(uiScheduler)
        // Update events also drive the progress indicator.
        progressVisible = Observable.merge(progressStart, updates.map { false })
    }

    /**
     * Reloads the list of the latest key (the base's pager for it), as the legacy presenter's
     * refresh after each favourite change.
     */
    fun refresh() {
        loadRequests.take(1).subscribe { videoDao.forKey(it).refresh() }.addTo(disposables)
    }

    /**
     * combineLatest emits only after both videos and ratings have emitted, then again whenever
     * either one changes.
     */
    override fun observeItems() =
        Observable.combineLatest(
            videos,
            ratings,
            { list: List<Any?>, showRatings: Boolean -> toRows(list, showRatings) }
        )
            .subscribeOn(
                subscribeScheduler
            )
            .observeOn(
                uiScheduler
            )

    /** The computation scheduler the screen pairs its clicks with the list on. */
    val computationScheduler: Scheduler = computationScheduler

    /** The presenter's subscriptions; the screen ends them with its view. */
    val viewDisposables: Disposable get() = disposables

    /** Whether the loaded list of favourites is empty (the screen shows its empty state then). */
    val emptyState: Observable<Boolean> get() = videos.map { it.isEmpty() }.observeOn(uiScheduler)

    /** Taps on a row's video (the screen plays it within the list). */
    val playVideoClicks: PublishSubject<Video> = PublishSubject.create()

    /** Taps on a row's options button (the screen opens the video's options). */
    val videoOptionsClicks: PublishSubject<Video> = PublishSubject.create()

    /**
     * One row per favourite video; a swipe takes the video out of the favourites (the legacy screen sent each
     * add/remove action as a favourite toggle). Ratings show only where the ratings flag is on.
     */
    private fun toRows(videos: List<Any?>, showRatings: Boolean): List<VideoItemViewModel> =
        videos.map { item ->
            val video = item as Video
            VideoItemViewModel(
                video = video,
                onVideoSelected = playVideoClicks::onNext,
                onShowVideoOptions = videoOptionsClicks::onNext,
                onSwipeAction = { favoritesDao.setFavorite(it, false) },
                isFavoritedFlow = favoritesDao.observeFavorite(video.mediaId),
                showFavoriteIndicator = favoritesDao.sharedRemoves,
                showRatingsIndicator = if (showRatings) ratingsProvider.observeVideoRating(video) else Observable.just(false)
            )
        }
}
