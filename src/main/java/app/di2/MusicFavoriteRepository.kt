/*
 * Serves favourite songs. Pages come from the API, and each load writes into the favourites cache
 * of the delegate. The class re-exposes the delegate's streams, and the count and per-id streams
 * are delivered on the delegate's UI scheduler. Filtering uses the fetched favourites page instead
 * of the local list alone.
 */
package app.di2

import app.either.ObservableExtensions
import app.api.DataSource
import app.compose.lambda.MusicLambdas
import app.feed.PageRequest
import app.filter.FilterSortBy as SortKey
import com.qualarel.zumba.dao.CacheTimeout
import app.home.LocalMusicRepository
import app.home.PageKey
import com.meldetor.shared.interfaces.MusicItem
import com.qualarel.zumba.preferences.UserPreferences
import stores.StoresManager
import either.mapResult
import com.qualarel.zumba.api.cache.CacheConstants
import io.reactivex.rxjava3.core.Observable
import favorites.MusicFavoritesRepository
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class MusicFavoriteRepository(
    localMusicDao: LocalMusicRepository,
    val apiService: DataSource,
    val favoriteDelegate: MusicFavoritesRepository,
    userPreferences: UserPreferences,
    networkScheduler: Scheduler,
    apiStoresManager: StoresManager,
): BaseMusicRepository(
    localMusicDao,
    userPreferences,
    networkScheduler,
    apiStoresManager
) {

    /**
     * share() lets all subscribers use one upstream subscription while any of them is subscribed.
     */
    val sharedFavorites = favoriteDelegate.favoritesResults.share()

    val favoriteEvents = favoriteDelegate.favoriteUpdates

    val favoriteDispatcher = favoriteDelegate.requestSubject

    val favoriteMusic = favoriteDelegate.favoritesCache.favoriteCount.observeOn(favoriteDelegate.uiScheduler)

    /**
     * Three seconds, instead of the base's 20 minutes, so favourites are refetched soon after a
     * change.
     */
    override fun cacheTimeout(): CacheTimeout = CacheTimeout(3, TimeUnit.SECONDS)

    override fun cacheInput(key: String) = CacheConstants.getCacheForMusicFavorite(key)

    /**
     * The API call takes no paging arguments, so every page request fetches the whole list.
     */
    override fun loadPage(request: PageRequest) = SingleMap(
        apiService.getFavoriteMusic(
            sortBy = request.sortBy.field,
            sortOrder = request.sortBy.direction
        ),
        { favorites -> // the first page replaces the cached favourite states
            favoriteDelegate.favoritesCache.setAllFavorites(favorites, request.offset == 0)
            // Paging is done here: offset 25 on 60 favourites returns the last 35.
            favorites.drop(request.offset) })

    /**
     * Looks up the stream for this id in the favourites cache and delivers its values on the UI
     * scheduler.
     */
    fun isFavorite(id: String) =
        favoriteDelegate.favoritesCache.favoritesById.getUnchecked(id).observeOn(favoriteDelegate.uiScheduler)

    /**
     * bpmRanges and searchQueryMinLength are ignored. The query and sort key choose the page, and
     * only successful results pass. Each result is paired with the latest local song list, so
     * nothing is emitted until the local songs have emitted once.
     */
    override fun getFilteredMusic(searchQuery: String?, sortKey: SortKey, bpmRanges: List<IntRange>, searchQueryMinLength: Int): Observable<List<MusicItem>> = ObservableMap(
        ObservableExtensions.successes(fetchPage(PageKey(searchQuery, sortKey)).stream.mapResult { MusicLambdas(28)(it) as List<MusicItem> })
            .withLatestFrom(localMusicDao.observeSongs()) { x: List<MusicItem>, y: Any -> Pair(x, y) },
        { pair -> MusicLambdas(29)(pair) as List<MusicItem> })

    /** [isFavorite] under the name the song lists use. */
    fun observeFavorite(id: String) = isFavorite(id)

    /** [favoriteEvents] under the name the player's track items use. */
    val favorites get() = favoriteEvents
}
