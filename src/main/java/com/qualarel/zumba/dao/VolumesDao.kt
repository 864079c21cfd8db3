/*
 * Keeps one VolumeDao per CategoryParams in a Guava loading cache, so repeated calls with equal
 * params share one replayed observable. Entries expire an hour after being written, and at most 30
 * are kept. invalidateCache drops them all, so the next call builds a new VolumeDao and request.
 * Each VolumeDao picks the "Video" or "Music" type from isFromVideo and passes its request through
 * Observables.cachedValueOrRequest.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.ZinVolumeResponse
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.rx.Observables
import com.qualarel.zumba.view.categories.CategoryParams
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable
import rx.Scheduler

@Singleton
open class VolumesDao @Inject constructor(private val apiService: ApiService,
                                     @UiScheduler private val uiScheduler: Scheduler,
                                     @NetworkScheduler private val networkScheduler: Scheduler) {

    /**
     * Keys are compared by CategoryParams equality, so equal params reuse the same entry.
     */
    private val loadingCache = CacheBuilder.newBuilder()
            .expireAfterWrite(1, TimeUnit.HOURS)
            .maximumSize(30)
            .build(object : CacheLoader<CategoryParams, VolumeDao>() {
                override fun load(key: CategoryParams): VolumeDao {
                    return VolumeDao(key)
                }
            })

    fun getVolumeCategory(mediaParams: CategoryParams): Observable<ResponseOrError<ZinVolumeResponse>> {
        // On a miss, getUnchecked runs the loader and stores the new VolumeDao.
        return loadingCache.getUnchecked(mediaParams).volumeObservable
    }

    fun invalidateCache() {
        loadingCache.invalidateAll()
    }

    private inner class VolumeDao(mediaParams: CategoryParams) {

        /**
         * Starts empty and is handed to cachedValueOrRequest together with the request.
         */
        private val volumeCategory = AtomicReference<ZinVolumeResponse>()
        val request: Observable<ResponseOrError<ZinVolumeResponse>>
        val volumeObservable: Observable<ResponseOrError<ZinVolumeResponse>>

        init {
            // The request is cold, so nothing is sent until the first subscription.
            request = apiService.zinVolume(mediaParams.id, if (mediaParams.isFromVideo) TYPE_VIDEO else TYPE_MUSIC).subscribeOn(networkScheduler).toResponseOrError()

            // Shared between subscribers, replaying the last emitted value
            volumeObservable = Observables.cachedValueOrRequest(volumeCategory, request)
                    .observeOn(uiScheduler)
                    .replay(1).refCount()
        }

    }

    companion object {
        private const val TYPE_VIDEO = "Video"
        private const val TYPE_MUSIC = "Music"
    }
}
