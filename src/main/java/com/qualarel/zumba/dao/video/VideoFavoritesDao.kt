/*
 * Loads the user's favorite videos and exposes operations to add, check and count favorites, most
 * of which forward to VideoFavoriteDelegate. The list load uses the inherited VideoDao path with a
 * favorites-specific cache key and a 3-second timeout. Each loaded list is also handed to the
 * delegate together with its request, so the delegate can update its favorites cache. Callers add
 * favorites by pushing AddToFavorites into addToFavoriteObserver and read the outcomes from the
 * two shared observables.
 */
package com.qualarel.zumba.dao.video

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.dao.favorite.VideoFavoriteDelegate
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.RequestData
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Observer
import rx.Scheduler

@Singleton
class VideoFavoritesDao @Inject constructor(apiService: ApiService,
                                            private val favoriteDelegate: VideoFavoriteDelegate,
                                            userPreferences: UserPreferences,
                                            appPreferences: AppPreferences,
                                            @NetworkScheduler networkScheduler: Scheduler,
                                            networkObservableProvider: NetworkObservableProvider,
                                            cacheProvider: CacheProvider)
    : VideoDao(apiService, networkScheduler, appPreferences, userPreferences, networkObservableProvider, cacheProvider) {

    /**
     * share() gives all subscribers one upstream subscription while any remain subscribed, instead
     * of one subscription per listener.
     */
    val addedToFavoriteObservable: Observable<ResponseOrError<Pair<String, Boolean>>> = favoriteDelegate.addedToFavoriteObservable.share()

    val addedToFavoriteSuccessObservable: Observable<String> = favoriteDelegate.addedToFavoriteSuccessObservable.share()

    /**
     * Exposed directly, not shared; values sent here go straight to the delegate's observer.
     */
    val addToFavoriteObserver: Observer<AddToFavorites> = favoriteDelegate.addToFavoriteObserver

    /**
     * Evaluated once at construction, so the delegate's favoriteCountObservable() is called once
     * per instance.
     */
    val favoritesCountObservable: Observable<Int> = favoriteDelegate.favoriteCountObservable()

    fun isFavoriteObservable(id: String): Observable<Boolean> = favoriteDelegate.isFavoriteObservable(id)

    override fun cacheTimeout(): CacheTimeout {
        // Much shorter than VideoDao's 20 minutes.
        return CacheTimeout(3, TimeUnit.SECONDS)
    }

    override fun getCacheInput(key: String): CacheConstants.CacheInput {
        return CacheConstants.getCacheForVideoFavorite(key)
    }

    override fun loadApiEndpoint(request: RequestData): Observable<List<Video>> {
        // Only the sort key and direction are sent; the request's query, limit and offset are not.
        // doOnNext hands each emitted list, with its request, to the delegate before the list
        // reaches the subscriber.
        return apiService.favoriteVideo(request.sortKey, request.sortDirection())
                .doOnNext { favoriteDelegate.updateFavoritesCache(it, request) }
    }
}
