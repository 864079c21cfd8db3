package app.home

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.view.categories.CategoryParams

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Scheduler

/**
 * The ZIN volumes, one shared request per CategoryParams, kept as VolumesDao keeps them.
 */
@Singleton
class MediaStreamRepository @Inject constructor(apiService: ApiService,
                                                @UiScheduler uiScheduler: Scheduler,
                                                @NetworkScheduler networkScheduler: Scheduler)
    : VolumesDao(apiService, uiScheduler, networkScheduler) {

    /**
     * The volume for mediaParams, music or video as mediaParams.isFromVideo says.
     */
    fun streamFor(mediaParams: CategoryParams): Observable<ResponseOrError<ZinVolumeResponse>> {
        return getVolumeCategory(mediaParams)
    }

    /**
     * The video volume for mediaParams.id, whatever mediaParams.isFromVideo says.
     */
    fun observeVolumeVideos(mediaParams: CategoryParams): Observable<ResponseOrError<ZinVolumeResponse>> {
        return getVolumeCategory(if (mediaParams.isFromVideo) mediaParams else mediaParams.copy(isFromVideo = true))
    }
}
