/*
 * Backs the favourites video list: videos are loaded from the favourites DAO, add/remove taps
 * become AddToFavorites requests to that DAO, and the DAO's responses come back to refresh the
 * list and feed the progress stream. Both derived streams are built in the init block from the
 * response stream.
 */
package com.qualarel.zumba.view.video.favourite

import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.video.VideoListPresenter
import com.qualarel.zumba.view.video.VideoPlaylistHolder
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

class FavouriteVideoPresenter @Inject constructor(videoDao: VideoFavoritesDao,
                                                  filterPresenter: FilterPresenter,
                                                  @param:UiScheduler uiScheduler: Scheduler,
                                                  @param:ComputationScheduler computationScheduler: Scheduler, @param:NetworkScheduler networkScheduler: Scheduler, videoPlaylist: VideoPlaylistHolder) : VideoListPresenter(videoDao, videoDao, filterPresenter, uiScheduler, computationScheduler, videoPlaylist,networkScheduler) {

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must stay
     * above init. Each response holds a pair whose second value is emitted below.
     */
    private val addedRemovedFavsResponseObservable: Observable<ResponseOrError<Pair<String, Boolean>>> =
     favoritesDao.addedToFavoriteObservable

    val successAddedOrRemovedFavObservable: Observable<Boolean>

    val combinedProgressObservable: Observable<Boolean>

    init {

        // With share(), all subscribers use one upstream subscription, so refresh() runs once per
        // successful response. If nothing subscribes, refresh() never runs.
        successAddedOrRemovedFavObservable = addedRemovedFavsResponseObservable
                .onlySuccess()
                .doOnNext { (first) -> this.refresh() }
                .map { (first, second) -> second }
                .share()

        combinedProgressObservable = Observable.merge(progressObservable,
                (addedRemovedFavsResponseObservable).mapToFalse())

        // The subscription is added to the presenter's subscription, so it lives as long as the
        // presenter does.
        addRemoveFavsObservable
                .map<AddToFavorites> { AddToFavorites.fromVideo(it) }
                .subscribe(favoritesDao.addToFavoriteObserver)
                .addTo(subscription)
    }

    override fun getVideosObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<Video>>> {
        return favoritesDao.allVideosResponse(query, sortKey)
    }
}
