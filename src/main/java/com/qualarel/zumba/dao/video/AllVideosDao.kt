/*
 * Fetches the all-videos listing from the API for the caching and loading inherited through
 * VideoDao. It also stores the server-reported total in app preferences as a side effect, and
 * VideoDao.getAllVideoCountObservable reads that value back.
 */
package com.qualarel.zumba.dao.video

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.extensions.handleXTotalCountHeader
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.RequestData
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

/**
 * One instance per injector, so every caller shares this DAO and the count it writes.
 */
@Singleton
class AllVideosDao @Inject constructor(apiService: ApiService,
                                       userPreferences: UserPreferences,
                                       appPreferences: AppPreferences,
                                       @NetworkScheduler networkScheduler: Scheduler,
                                       networkObservableProvider: NetworkObservableProvider,
                                       cacheProvider: CacheProvider)
    : VideoDao(apiService, networkScheduler, appPreferences, userPreferences, networkObservableProvider, cacheProvider) {


    override fun loadApiEndpoint(request: RequestData): Observable<List<Video>> {
        // Every field of the request is forwarded unchanged. The lambda stores the value that
        // handleXTotalCountHeader hands it in appPreferences.allVideoCount.
        return apiService.allVideos(request.query, request.limit, request.offset, request.sortKey, request.sortDirection())
                .handleXTotalCountHeader { appPreferences.allVideoCount = it }
    }

}
