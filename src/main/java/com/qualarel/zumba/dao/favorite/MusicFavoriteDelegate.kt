/*
 * Binds FavoriteDelegate to music items with the cache named "music_favs_cache" as a singleton.
 * Adding sends the id, source and music fields of the AddToFavorites. Removing sends only the id
 * and source. Both log a song-option analytics event while the request observable is being built,
 * inside the base flatMap, so the event is sent before the call runs and even if the call fails.
 */
package com.qualarel.zumba.dao.favorite

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.AddMusicFromFavorites
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.dao.AuthDao
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.view.playlist.SongOption
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler

@Singleton
class MusicFavoriteDelegate @Inject constructor(
        apiService: ApiService,
        private val analytics: Analytics,
        authDao: AuthDao,
        networkObservableProvider: NetworkObservableProvider,
        @Named("music_favs_cache") favoritesCache: FavoritesCache,
        @NetworkScheduler networkScheduler: Scheduler,
        @UiScheduler uiScheduler: Scheduler) : FavoriteDelegate<MusicItem>(apiService, favoritesCache, networkObservableProvider, authDao, networkScheduler, uiScheduler) {

    /**
     * This is called from the base constructor, where analytics is not yet assigned, so it uses
     * only apiService.
     */
    override fun favoriteListRequest(): Observable<List<MusicItem>> = apiService.favoriteMusic(null, null)


    override fun addFavoriteRequest(newFavorites: AddToFavorites): Observable<ResponseBody> {
        analytics.sendOnSongOption(SongOption.ADD_TO_FAVOURITES, newFavorites.id)
        return apiService.addToFavoritesMusic(AddMusicFromFavorites(newFavorites.id, newFavorites.source, newFavorites.music))
    }

    override fun removeFavoriteRequest(removeFavorites: AddToFavorites): Observable<ResponseBody> {
        analytics.sendOnSongOption(SongOption.REMOVE_FROM_FAVOURITES, removeFavorites.id)
        return apiService.removeFromFavoritesMusic(removeFavorites.id, removeFavorites.source)
    }

}
