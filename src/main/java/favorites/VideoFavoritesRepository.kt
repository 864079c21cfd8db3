package favorites

import Ai.v_2
import Ai.w_2
import app.analytics2.AnalyticsTracker
import analytics.events.VideoAnalyticsEvent
import api.DataSource
import app.home.UserSessionState
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.api.model.AddVideoToFavorites
import media.MediaItemRef
import network.NetworkStatusManager

class VideoFavoritesRepository(apiService: DataSource,
                               val analytics: AnalyticsTracker,
                               authDao: UserSessionState,
                               networkStatusManager: NetworkStatusManager,
                               favoritesCache: FavoritesCache,
                               networkScheduler: v_2,
                               uiScheduler: v_2)
    : FavoritesRepository(apiService, favoritesCache, networkStatusManager, authDao, networkScheduler, uiScheduler) {

    /**
     * Video favourites. Both add and remove send only the id, with no source.
     */
    override fun addFavorite(newFavorites: AddToFavorites): w_2<*> {
        analytics.trackVideoOption(VideoAnalyticsEvent.ADD_TO_FAVOURITES, newFavorites.id)
        return apiService.addVideoFavorite(AddVideoToFavorites(newFavorites.id))
    }

    override fun removeFavorite(removeFavorites: AddToFavorites): w_2<*> {
        analytics.trackVideoOption(VideoAnalyticsEvent.REMOVE_FROM_FAVOURITES, removeFavorites.id)
        return apiService.removeVideoFavorite(removeFavorites.id)
    }

    /**
     * The base constructor calls this before this class's own properties are set, so it must not
     * use analytics.
     */
    override fun loadFavorites(): w_2<List<MediaItemRef>> {
        return apiService.loadVideoFavorites(null, null)
    }
}
