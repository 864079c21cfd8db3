package com.qualarel.zumba.view.video

import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dao.LoadMoreKey
import com.qualarel.zumba.dao.video.VideoDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.shared.presenter.FiltersAndSort
import com.qualarel.zumba.shared.presenter.LoadMoreResponse
import com.qualarel.zumba.utils.LoadMorePresenterUtils
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.meldetor.shared.interfaces.toVideo
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import com.meldetor.shared.api.model.Video as SharedVideo

/**
 * Shared logic of the legacy video lists (all videos, favourite videos, the search tab): the list
 * follows the search text and the submitted filters, pages through the DAO for that query, and
 * turns row taps into a player playlist or a bottom sheet. Subclasses supply the request.
 */
abstract class VideoListPresenter(protected val videoDao: VideoDao,
                                  protected val favoritesDao: VideoFavoritesDao,
                                  protected val filterPresenter: FilterPresenter,
                                  protected val uiScheduler: Scheduler,
                                  computationScheduler: Scheduler,
                                  private val videoPlaylist: VideoPlaylistHolder,
                                  private val networkScheduler: Scheduler) {

    abstract fun getVideosObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<Video>>>

    protected val subscription = CompositeSubscription()
    val subscriptions: Subscription get() = subscription

    private val searchTextChangedSubject = PublishSubject.create<String?>()
    private val loadMoreSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val videoSelectedSubject = PublishSubject.create<Video>()
    private val showBottomSheetSubject = PublishSubject.create<Video>()
    private val addRemoveFavSubject = PublishSubject.create<Video>()

    /** Empty text means no query, the key the DAO caches the unfiltered list under. */
    private val filteredQueryObservable: Observable<String?> = searchTextChangedSubject
            .map { query -> query?.lowercase(Locale.getDefault())?.takeIf { it.isNotEmpty() } }
            .throttleLast(300, TimeUnit.MILLISECONDS, computationScheduler)
            .startWith(null as String?)
            .distinctUntilChanged()
            .replay(1).refCount()

    private val filtersAndSort: Observable<FiltersAndSort> = Observable.combineLatest(
            filteredQueryObservable,
            filterPresenter.submittedFiltersObservable.distinctUntilChanged()) { query, filters ->
        FiltersAndSort(query, filters)
    }.distinctUntilChanged().replay(1).refCount()

    private val videosResponse: Observable<ResponseOrError<LoadMoreResponse<Video>>> = filtersAndSort
            .switchMap { (query, filters) ->
                getVideosObservable(query, filters.sortBy)
                        .subscribeOn(networkScheduler)
                        .mapSuccess { videos -> LoadMoreResponse(videos, LoadMoreKey(query, filters.sortBy)) }
            }
            .replay(1).refCount()

    private val videos: Observable<List<Video>> = videosResponse.onlySuccess().map { it.data }

    /** Each query and sort pair has its own paging DAO, so load more and refresh act on the list shown. */
    private val currentDao = filtersAndSort
            .map { (query, filters) -> videoDao.getDao(LoadMoreKey(query, filters.sortBy)) }
            .replay(1).refCount()

    val itemsObservable: Observable<List<BaseAdapterItem>> = videos
            .map { list -> list.map<Video, BaseAdapterItem> { createVideoItem(it) } }
            .observeOn(uiScheduler)
            .replay(1).refCount()

    val errorObservable: Observable<Throwable> = videosResponse.onlyError().observeOn(uiScheduler)

    /** True until the first list or error arrives. */
    val progressObservable: Observable<Boolean> = Observable.merge(
            itemsObservable.mapToFalse(),
            errorObservable.mapToFalse())
            .startWith(true)
            .observeOn(uiScheduler)

    val showNoResultsObservable: Observable<Pair<Boolean, String>> = Observable.combineLatest(
            itemsObservable,
            filteredQueryObservable) { items, query -> Pair(items.isEmpty(), query.orEmpty()) }
            .observeOn(uiScheduler)

    val shouldScrollToTopObservable: Observable<Any> = LoadMorePresenterUtils
            .scrollToTopOnNewFilters(filtersAndSort, videosResponse.onlySuccess())
            .observeOn(uiScheduler)

    /** The favourite toggles of the rows, one per tap. */
    val addRemoveFavsObservable: Observable<SharedVideo> = addRemoveFavSubject.map { it.toVideo() }

    init {
        loadMoreSubject.mapToLatestFrom(currentDao)
                .subscribe { dao -> dao.loadMore() }
                .addTo(subscription)
        refreshSubject.mapToLatestFrom(currentDao)
                .subscribe { dao -> dao.refresh() }
                .addTo(subscription)
    }

    protected open fun createVideoItem(video: Video): BaseAdapterItem =
            VideoAdapterItem(video, videoSelectedSubject, showBottomSheetSubject, addRemoveFavSubject,
                    favoritesDao.isFavoriteObservable(video.mediaId), favoritesDao.addedToFavoriteSuccessObservable)

    /** The list shown becomes the player's playlist, started at the tapped video; emits its session id. */
    fun startPlaylistFromPosition(): Observable<String> = videoSelectedSubject
            .withLatestFrom(videos) { video, list -> newPlaylist(video, list) }
            .observeOn(uiScheduler)

    fun selectedVideoObservable(): Observable<SharedVideo> = videoSelectedSubject
            .map { it.toVideo() }
            .observeOn(uiScheduler)

    /** First the playlist session id the sheet plays from, then the video. */
    fun showBottomSheetObservable(): Observable<Pair<String, SharedVideo>> = showBottomSheetSubject
            .withLatestFrom(videos) { video, list -> Pair(newPlaylist(video, list), video.toVideo()) }
            .observeOn(uiScheduler)

    fun closeFiltersObservable(): Observable<Any> = filterPresenter.closeViewObservable()

    fun onSearchTextChanged(query: String?) = searchTextChangedSubject.onNext(query)

    /** false does nothing, so a scroll check can be passed straight in. */
    fun loadMoreVideos(shouldLoadMore: Boolean) {
        if (shouldLoadMore) loadMoreSubject.onNext(Unit)
    }

    fun refresh() = refreshSubject.onNext(Unit)

    private fun newPlaylist(video: Video, list: List<Video>): String =
            videoPlaylist.setNewVideoPlaylist(VideoPlaylist(video.id, list.map { it.toVideo() }))
}
