package app.home

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.dao.VideoCategoryDao

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Scheduler

/**
 * The video categories, one shared request per category id, kept as VideoCategoryDao keeps them.
 */
@Singleton
class CacheStore @Inject constructor(@NetworkScheduler networkScheduler: Scheduler,
                                     @UiScheduler uiScheduler: Scheduler,
                                     service: ApiService)
    : VideoCategoryDao(networkScheduler, uiScheduler, service) {

    /**
     * The category with the given id and its videos; the last value is replayed to new subscribers.
     */
    fun observeVideos(id: Long): Observable<ResponseOrError<VideoCategory>> {
        return getCategory(id)
    }
}
