/*
 * Builds two long-lived category streams in init, one for music and one for video, each from its
 * own API call and run through the same chain of cache, retry, response-or-error, one-hour timeout
 * and scheduler operators. Callers reach them only through the two accessor methods, which return
 * the stored pipelines with each success list typed as a list of Category.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.api.model.VideoCategory
import com.qualarel.zumba.extensions.cacheWithTimeoutHours
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.retryWithBackoffOrOnNetworkActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoriesDao @Inject constructor(apiService: ApiService,
                                        cacheProvider: CacheProvider,
                                        authDao: AuthDao,
                                        @NetworkScheduler networkScheduler: Scheduler,
                                        networkObservableProvider: NetworkObservableProvider) {
    /**
     * Built once in init, so every call to musicCategoriesObservable wraps this same instance
     * rather than starting a new chain.
     */
    private val musicCategoriesResponse: Observable<ResponseOrError<List<MusicCategory>>>
    private val videoCategoriesResponse: Observable<ResponseOrError<List<VideoCategory>>>

    init {
        // The anonymous TypeToken subclass keeps the full List<MusicCategory> type for Gson, which
        // a plain class literal would lose to erasure; the key and type must stay paired.
        musicCategoriesResponse = apiService.categoriesMusic()
                .compose(CacheSubject.behaviorRefCount(cacheProvider.getCacheCreatorForKey("music_categoriesV2", object : TypeToken<List<MusicCategory>>() {}.type)))
                .retryWithBackoffOrOnNetworkActive(networkObservableProvider)
                .toResponseOrError()
                .cacheWithTimeoutHours(networkScheduler, 1)
                .subscribeOn(networkScheduler)
                .assertAuthorized(authDao)
        // Mirrors the music chain step for step but uses its own cache key and element type;
        // changes to one chain usually belong in both.
        videoCategoriesResponse = apiService.categoriesVideo()
                .compose(CacheSubject.behaviorRefCount(cacheProvider.getCacheCreatorForKey("video_categoriesV2", object : TypeToken<List<VideoCategory>>() {}.type)))
                .retryWithBackoffOrOnNetworkActive(networkObservableProvider)
                .toResponseOrError()
                .cacheWithTimeoutHours(networkScheduler, 1)
                .subscribeOn(networkScheduler)
                .assertAuthorized(authDao)
    }

    /**
     * The stored element type is List<MusicCategory>; toList builds a new list that is returned as
     * List<Category>.
     */
    fun musicCategoriesObservable(): Observable<ResponseOrError<List<Category>>> =
            musicCategoriesResponse.mapSuccess { it.toList() }

    fun videoCategoriesObservable(): Observable<ResponseOrError<List<Category>>> =
            videoCategoriesResponse.mapSuccess { it.toList() }
}
