/*
 * Video variant: each add or remove records a video-option analytics event with the item id and
 * returns the DataSource call that performs it. The base class chooses add or remove from the
 * cached state and writes the result back into the cache. Loading returns the video favourites as
 * the shared item type.
 */
package favorites

import app.analytics2.AnalyticsTracker
import analytics.events.VideoAnalyticsEvent
import app.api.DataSource
import app.home.UserSessionState
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.AddVideoToFavorites
import media.MediaItemRef
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class VideoFavoritesRepository(apiService: DataSource,
                               val analytics: AnalyticsTracker,
                               authDao: UserSessionState,
                               networkStatusManager: NetworkStatusManager,
                               favoritesCache: FavoritesCache,
                               networkScheduler: Scheduler,
                               uiScheduler: Scheduler)
    : FavoritesRepository(apiService, favoritesCache, networkStatusManager, authDao, networkScheduler, uiScheduler) {

    override fun addFavorite(newFavorites: AddToFavorites): Single<*> {
        // Tracked when the call is built, before subscription, so requests whose call fails are
        // counted too.
        analytics.trackVideoOption(VideoAnalyticsEvent.ADD_TO_FAVOURITES, newFavorites.id)
        // Only the id is sent; the source and music fields of the request are not used for videos.
        return apiService.addVideoFavorite(AddVideoToFavorites(newFavorites.id))
    }

    override fun removeFavorite(removeFavorites: AddToFavorites): Single<*> {
        analytics.trackVideoOption(VideoAnalyticsEvent.REMOVE_FROM_FAVOURITES, removeFavorites.id)
        return apiService.removeVideoFavorite(removeFavorites.id)
    }

    override fun loadFavorites(): Single<List<MediaItemRef>> {
        // The map only widens the list's element type, so the base class can treat music and video
        // lists alike.
        return apiService.loadVideoFavorites(null, null).map<List<MediaItemRef>> { it }
    }
}
