/*
 * Loads one video category by the id in the fragment params and shares it as a stream.
 */
package com.qualarel.zumba.view.categories.details.video

import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.dao.VideoCategoryDao
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.view.categories.CategoryParams

import javax.inject.Inject

import rx.Observable

class VideoCategoryDetailsPresenter @Inject constructor(categoryParams: CategoryParams,
                                                        videoCategoryDao: VideoCategoryDao) {

    /**
     * replay(1).refCount() shares one upstream load; late subscribers get the last category, and
     * the load disconnects once nobody subscribes.
     */
    val categoryObservable: Observable<VideoCategory> = videoCategoryDao.getCategory(categoryParams.id).onlySuccess()
            .replay(1).refCount()
}
