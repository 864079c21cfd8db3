/*
 * Exposes the category named by CategoryParams as one shared stream.
 */
package com.qualarel.zumba.view.categories.details.music

import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.view.categories.CategoryParams

import javax.inject.Inject

import rx.Observable

class MusicCategoryDetailsPresenter @Inject constructor(categoryParams: CategoryParams, musicCategoryDao: MusicCategoryDao){

    /**
     * replay(1) hands new subscribers the last category. refCount disconnects after the last
     * subscriber leaves, and the next subscriber resubscribes upstream.
     */
    val categoryObservable: Observable<MusicCategory> = musicCategoryDao.getCategory(categoryParams.id).onlySuccess()
            .replay(1)
            .refCount()
}
