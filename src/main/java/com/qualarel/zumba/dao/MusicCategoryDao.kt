/*
 * Supplies BaseCategoryDao with the music-category request, passing on the schedulers and service
 * it receives; only the per-id request is defined here.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.MusicCategory
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MusicCategoryDao @Inject constructor(
        @NetworkScheduler networkScheduler: Scheduler,
        @UiScheduler uiScheduler: Scheduler,
        service: ApiService) : BaseCategoryDao<MusicCategory>(networkScheduler, uiScheduler, service) {

    /**
     * Returns the service call for id as it is, with no scheduler or wrapping added here.
     */
    override fun getRequest(id: Long): Observable<MusicCategory> {
        return service.musicCategory(id)
    }
}
