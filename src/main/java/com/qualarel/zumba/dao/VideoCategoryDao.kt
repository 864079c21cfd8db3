/*
 * Supplies video categories to BaseCategoryDao by fetching one by id from ApiService, and passes
 * the network and UI schedulers up to that base class.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.VideoCategory

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Scheduler

@Singleton
open class VideoCategoryDao @Inject constructor(@NetworkScheduler networkScheduler: Scheduler,
                                           @UiScheduler uiScheduler: Scheduler,
                                           service: ApiService)
    : BaseCategoryDao<VideoCategory>(networkScheduler, uiScheduler, service) {

    /**
     * Returns the bare service observable for the id, with no scheduler or ResponseOrError
     * wrapping added here.
     */
    override fun getRequest(id: Long): Observable<VideoCategory> {
        return service.videoCategory(id)
    }
}
