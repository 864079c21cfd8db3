/*
 * Music variant: each add or remove records a song-option analytics event with the item id and
 * returns the DataSource call that performs it. The base class decides between add and remove from
 * the cached state, subscribes to the returned Single, and updates the cache once it succeeds.
 * Loading returns the music favourites list widened to the shared item type.
 */
package favorites

import app.analytics2.AnalyticsTracker
import app.playlist2.SongOptionEvent
import app.api.DataSource
import app.home.UserSessionState
import com.qualarel.zumba.api.model.AddMusicFromFavorites
import com.qualarel.zumba.api.model.AddToFavorites
import media.MediaItemRef
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class MusicFavoritesRepository(apiService: DataSource,
                               val analytics: AnalyticsTracker,
                               authDao: UserSessionState,
                               networkStatusManager: NetworkStatusManager,
                               favoritesCache: FavoritesCache,
                               networkScheduler: Scheduler,
                               uiScheduler: Scheduler)
    : FavoritesRepository(apiService, favoritesCache, networkStatusManager, authDao, networkScheduler, uiScheduler) {

    override fun addFavorite(newFavorites: AddToFavorites): Single<*> {
        // The event is recorded when the call is built, before the Single is subscribed, so it
        // also counts requests whose call later fails.
        analytics.trackSongOption(SongOptionEvent.ADD_TO_FAVOURITES, newFavorites.id)
        // Unlike the video variant, the music request also sends the source and music fields of
        // the request.
        return apiService.addMusicFavorite(AddMusicFromFavorites(newFavorites.id, newFavorites.source, newFavorites.music))
    }

    override fun removeFavorite(removeFavorites: AddToFavorites): Single<*> {
        analytics.trackSongOption(SongOptionEvent.REMOVE_FROM_FAVOURITES, removeFavorites.id)
        // Removal sends the id together with the source.
        return apiService.removeMusicFavorite(removeFavorites.id, removeFavorites.source)
    }

    override fun loadFavorites(): Single<List<MediaItemRef>> {
        // map { it } only widens the element type to List<MediaItemRef>; the items themselves are
        // passed on unchanged.
        return apiService.loadMusicFavorites(null, null).map<List<MediaItemRef>> { it }
    }
}
