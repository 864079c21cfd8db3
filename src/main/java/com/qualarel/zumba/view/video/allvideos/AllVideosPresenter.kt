/*
 * Supplies the full video list to the shared list logic in VideoListPresenter. All dependencies go
 * straight to the base constructor; the only thing this class changes is where videos come from
 * for a query and sort order.
 */
package com.qualarel.zumba.view.video.allvideos

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dagger.ComputationScheduler
import com.qualarel.zumba.dao.video.AllVideosDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.video.VideoListPresenter
import com.qualarel.zumba.view.video.VideoPlaylistHolder

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class AllVideosPresenter @Inject constructor(videoDao: AllVideosDao, favoriteDao: VideoFavoritesDao,
                                             filterPresenter: FilterPresenter, @UiScheduler uiScheduler: Scheduler,
                                             @ComputationScheduler computationScheduler: Scheduler,
                                             @NetworkScheduler networkScheduler: Scheduler,
                                             videoPlaylist: VideoPlaylistHolder)
    : VideoListPresenter(videoDao, favoriteDao, filterPresenter, uiScheduler, computationScheduler, videoPlaylist, networkScheduler) {

    /**
     * Returns the DAO's response-or-error stream unchanged for a query, which may be null. The
     * constructor hands the base an AllVideosDao, which is why casting the inherited videoDao is
     * expected to succeed.
     */
    override fun getVideosObservable(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<Video>>> {
        return (videoDao as AllVideosDao).allVideosResponse(query, sortKey)
    }
}
