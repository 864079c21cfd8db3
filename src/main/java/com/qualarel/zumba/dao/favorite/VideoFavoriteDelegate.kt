/*
 * Binds FavoriteDelegate to videos with the cache named "video_favs_cache" as a singleton. Add and
 * remove requests carry only the item id. Each one logs a video-option analytics event when the
 * request is built, before the network call runs, so the event is recorded even if the call later
 * fails.
 */
package com.qualarel.zumba.dao.favorite

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.AddVideoToFavorites
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.dao.AuthDao
import com.qualarel.zumba.view.playlist.VideoOption
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler

@Singleton
class VideoFavoriteDelegate @Inject constructor(
        apiService: ApiService,
        private val analytics: Analytics,
        authDao: AuthDao,
        networkObservableProvider: NetworkObservableProvider,
        @Named("video_favs_cache") favoritesCache: FavoritesCache,
        @NetworkScheduler networkScheduler: Scheduler,
        @UiScheduler uiScheduler: Scheduler) : FavoriteDelegate<Video>(apiService, favoritesCache, networkObservableProvider, authDao, networkScheduler, uiScheduler) {

    /**
     * The base constructor calls this before analytics is set, so it relies only on apiService.
     */
    override fun favoriteListRequest(): Observable<List<Video>> = apiService.favoriteVideo(null, null)


    override fun addFavoriteRequest(newFavorites: AddToFavorites): Observable<ResponseBody> {
        analytics.sendOnVideoOption(VideoOption.ADD_TO_FAVOURITES, newFavorites.id)
        return apiService.addToFavoritesVideo(AddVideoToFavorites(newFavorites.id))
    }

    override fun removeFavoriteRequest(removeFavorites: AddToFavorites): Observable<ResponseBody> {
        analytics.sendOnVideoOption(VideoOption.REMOVE_FROM_FAVOURITES, removeFavorites.id)
        return apiService.removeFromFavoritesVideo(removeFavorites.id)
    }
}
