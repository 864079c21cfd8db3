package app.di2

import Mi.n0_2
import app.api.DataSource
import app.compose.lambda.MusicLambdas
import app.feed.PageRequest
import app.filter.SortKey
import app.home.CacheTimeout
import app.home.LocalMusicRepository
import app.home.PageKey
import app.lambda.DispatchLambda
import com.qualarel.zumba.preferences.UserPreferences
import app.stores.ActionHandler
import app.either.g_2
import com.qualarel.zumba.api.cache.CacheConstants
import com.bumptech.glide.d_2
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
    apiStoresManager: ActionHandler,
): BaseMusicRepository(
    localMusicDao,
    userPreferences,
    networkScheduler,
    apiStoresManager
) {

    val sharedFavorites = favoriteDelegate.favoriteChanges.z()

    val favoriteEvents = favoriteDelegate.favoritesState

    val favoriteDispatcher = favoriteDelegate.requestSubject

    val favoriteMusic = n0_2(favoriteDelegate.favoritesCache.updates, 1).p(favoriteDelegate.uiScheduler)

    /**
     * Three seconds, far below the base twenty minutes, so cached favorite pages expire almost at
     * once.
     */
    override fun cacheTimeout(): CacheTimeout = CacheTimeout(3, TimeUnit.SECONDS)

    override fun cacheInput(key: String) = CacheConstants.getCacheForMusicFavorite(key)

    /**
     * Sends only the sort field and direction; unlike the filter repository, no query, page or
     * page size.
     */
    override fun loadPage(request: PageRequest) = SingleMap(
        apiService.getFavoriteMusic(
            sortBy = request.sortBy.field,
            sortOrder = request.sortBy.direction
        ),
        DispatchLambda(7, this, request))

    /**
     * Looks up the id in the favorites loading cache and delivers the result on the UI scheduler.
     */
    fun isFavorite(id: String) =
        favoriteDelegate.favoritesCache.loadingCache.a(id).observeOn(favoriteDelegate.uiScheduler)

    /**
     * Replaces the local filtering of the base: pairs the paged favorites state for this query and
     * sort key with the observed local songs.
     */
    override fun getFilteredMusic(searchQuery: String?, sortKey: SortKey, bpmRanges: List<IntRange>, searchQueryMinLength: Int) = ObservableMap(
        d_2.s0(
            g_2.x0(g_2.s0(pagerFor(PageKey(searchQuery, sortKey)).state, MusicLambdas(28))),
            localMusicDao.observeSongs()
        ),
        MusicLambdas(29))
}
