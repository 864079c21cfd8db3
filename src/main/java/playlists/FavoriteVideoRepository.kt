package playlists

import app.api.ApiService
import com.qualarel.zumba.dao.CacheTimeout
import app.cache3.CacheInput
import favorites.VideoFavoritesRepository as VideoFavoriteCache
import app.feed.PageRequest
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.repository.BaseVideoInfinityFeedRepository
import util.StringUtils
import stores.StoresManager as ApiStoresManager
import com.google.gson.reflect.TypeToken
import app.either.Either
import app.either.ObservableExtensions
import com.qualarel.zumba.api.model.AddToFavorites
import io.reactivex.rxjava3.core.BackpressureStrategy
import com.meldetor.shared.api.model.Video
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class FavoriteVideoRepository(
    apiService: ApiService,
    private val favoriteDelegate: VideoFavoriteCache,
    userPreferences: UserPreferences,
    appPreferences: Preferences,
    networkScheduler: Scheduler,
    apiStoresManager: ApiStoresManager,
) : BaseVideoInfinityFeedRepository(
    apiService,
    networkScheduler,
    appPreferences,
    userPreferences,
    apiStoresManager,
) {

    /**
     * Cached favorites expire after 3 seconds, so changes show up on the next load.
     */
    override val cacheTimeout: CacheTimeout
        get() = CacheTimeout(3, TimeUnit.SECONDS)

    val sharedAdds =
        favoriteDelegate.favoriteUpdates.share()

    val sharedRemoves =
        ObservableExtensions.successes(favoriteDelegate.favoritesResults).filter { !it.second }.map { it.first }.share()

    private val updatesAvailable = favoriteDelegate.favoriteUpdates

    /**
     * The user's favourite videos, loaded on subscription and again after each change (the landing's favourites count).
     * A failed load emits nothing (the landing binds the count without an error handler; offline it must not crash).
     */
    val observedUpdates: Observable<out List<*>>
        get() = updatesAvailable.map { Unit }.startWithItem(Unit).switchMapMaybe { favoriteDelegate.loadFavorites().toMaybe().onErrorComplete() }

    /** Each change of the favourites (a video added or removed); the favourites screen reloads on it. */
    val updates
        get() = updatesAvailable

    /**
     * Only the newest request is kept when the consumer falls behind; results arrive on
     * uiScheduler.
     */
    private val favoriteSource = favoriteDelegate.requestSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .observeOn(favoriteDelegate.uiScheduler)

    /**
     * Cache entries are keyed per key under "video_favoriteV2" and read back as List<Video>.
     */
    override fun cacheInput(key: String): CacheInput = CacheInput(
        "video_favoriteV2" + key,
        object : TypeToken<List<Video>>() {}.type
    )

    /**
     * The whole favorites list is fetched each time and the first offset items dropped: offset 25
     * of 60 leaves 35, with no page-size limit.
     */
    override fun load(request: PageRequest): Single<List<Video>> =
        zumbaApi.getFavoriteVideos(request.sortBy.field, request.sortBy.direction)
            .map { videos -> videos.drop(request.offset) }
            .map { page -> page }

    /**
     * Results are delivered on uiScheduler.
     */
    fun observeFavorite(id: String): Observable<Boolean> =
        favoriteDelegate.favoritesCache.favoritesById.getUnchecked(id)
            .observeOn(favoriteDelegate.uiScheduler)

    /** Results of the favourite requests: (video media id, now a favourite), failures as Left. */
    val favoriteChanges: Observable<Either<Throwable, Pair<String, Boolean>>>
        get() = favoriteDelegate.favoritesResults

    /**
     * Makes [video] a favourite or not. A request flips the stored state, so none is sent when the
     * video already is in the asked state.
     */
    fun setFavorite(video: Video, isFavorite: Boolean) {
        if (favoriteDelegate.favoritesCache.favoritesById.getUnchecked(video.mediaId).value != isFavorite) {
            favoriteDelegate.requestSubject.onNext(AddToFavorites(video.mediaId, null, null))
        }
    }
}
