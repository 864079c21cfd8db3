/*
 * Feeds one video category to the base list presenter. getRequest loads the category from the DAO
 * by the id in the media params, and createItemsObservable turns each loaded category into a flat
 * list of video adapter items.
 */
package com.qualarel.zumba.view.categories.details.video

import android.content.res.Resources

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.dao.VideoCategoryDao
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.BaseVideoListPresenter
import com.qualarel.zumba.view.video.VideoPlaylistHolder
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class VideoCategoryNestedPresenter @Inject constructor(
        categoryParams: CategoryParams,
        resources: Resources,
        videoCategoryDao: VideoCategoryDao,
        zinVolumeDao: VolumesDao,
        favoritesDao: VideoFavoritesDao,
        controlsPresenter: SimpleMediaController,
        videoPlaylist: VideoPlaylistHolder,
        @UiScheduler uiScheduler: Scheduler
) : BaseVideoListPresenter<VideoCategory>(
        categoryParams,
        resources,
        videoCategoryDao,
        zinVolumeDao,
        favoritesDao,
        controlsPresenter,
        videoPlaylist,
        uiScheduler
) {

    override fun createItemsObservable(videosObservable: Observable<VideoCategory>): Observable<List<BaseAdapterItem>> {
        return videosObservable.map {
            // One item per video, in the category's order, with no header added: three videos give
            // three items, and a null video list gives an empty list, so the adapter is cleared
            // rather than left unchanged.
            it.videos?.map { createVideoItem(it) }
                    ?: emptyList<BaseAdapterItem>()
        }
    }

    override fun getRequest(): Observable<ResponseOrError<VideoCategory>> {
        // Loads the category by the id kept in the base presenter's mediaParams, wrapped as a
        // ResponseOrError.
        return videoCategoryDao.getCategory(mediaParams.id)
    }
}
