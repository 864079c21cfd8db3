/*
 * Base class for video DAOs. It binds the generic LoadableDao to video cache keys and a 20-minute
 * timeout, and subclasses override loadApiEndpoint to supply the list request. List results flow
 * through the inherited getObservable. Lookups for a single video or for related videos skip that
 * path and call the API directly on the network scheduler. The total count is read from app
 * preferences, where AllVideosDao writes it.
 */
package com.qualarel.zumba.dao.video

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.dao.LoadableDao
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.view.filter.FilterSortBy
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

abstract class VideoDao(protected val apiService: ApiService,
                        protected val networkScheduler: Scheduler,
                        protected val appPreferences: AppPreferences,
                        userPreferences: UserPreferences,
                        networkObservableProvider: NetworkObservableProvider,
                        cacheProvider: CacheProvider)
    : LoadableDao<Video>(userPreferences, networkScheduler, networkObservableProvider, cacheProvider) {

    /**
     * Open for overriding; the query and sort key go unchanged to the inherited getObservable.
     */
    open fun allVideosResponse(query: String?, sortKey: FilterSortBy): Observable<ResponseOrError<List<Video>>> {
        return getObservable(query, sortKey)
    }

    override fun getCacheInput(key: String): CacheConstants.CacheInput {
        return CacheConstants.getCacheForVideoFilter(key)
    }

    /**
     * Subclasses may replace this; VideoFavoritesDao uses 3 seconds instead.
     */
    override fun cacheTimeout(): CacheTimeout {
        return CacheTimeout(20, TimeUnit.MINUTES)
    }

    /**
     * fromCallable delays the read until subscription, so each subscriber sees the value stored at
     * that moment, not at construction.
     */
    fun getAllVideoCountObservable() : Observable<Int> {
        return Observable.fromCallable { appPreferences.allVideoCount }
    }

    /**
     * The request runs on the network scheduler, and the result is wrapped by toResponseOrError.
     * It does not use getObservable or the cache keys above.
     */
    fun getVideoByIdObservable(videoId: Long) : Observable<ResponseOrError<Video>> {
        return apiService.getSpecificVideo(videoId)
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }

    /**
     * Same shape as getVideoByIdObservable: a direct API call with no cache input or timeout from
     * this class.
     */
    fun getRelatedVideos(videoId: Long) : Observable<ResponseOrError<List<Video>>> {
        return apiService.relatedVideos(videoId)
                .subscribeOn(networkScheduler)
                .toResponseOrError()
    }
}
