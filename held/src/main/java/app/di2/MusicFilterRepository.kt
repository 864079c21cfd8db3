package app.di2

import app.api.DataSource
import app.feed.PageRequest
import app.home.LocalMusicRepository
import app.paging.PageLambdas
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.rx.mapResult
import app.stores.ActionHandler
import com.qualarel.zumba.api.cache.CacheConstants
import io.reactivex.rxjava3.core.Scheduler

class MusicFilterRepository(
    val apiService: DataSource,
    val appPreferences: Preferences,
    localMusicDao: LocalMusicRepository,
    userPreferences: UserPreferences,
    networkScheduler: Scheduler,
    apiStoresManager: ActionHandler,
): BaseMusicRepository(
    localMusicDao,
    userPreferences,
    networkScheduler,
    apiStoresManager
) {

    /**
     * Cache entries are keyed per music filter key; the twenty-minute lifetime comes from
     * BaseMusicRepository.
     */
    override fun cacheInput(key: String) = CacheConstants.getCacheForMusicFilter(key)

    /**
     * Pages hold a fixed 25 results; query, page number and sort come straight from the request.
     */
    override fun loadPage(request: PageRequest) = mapResult(
        apiService.getMusic(
            searchQuery = request.searchQuery,
            resultsPerPage = 25,
            page = request.page,
            sortBy = request.sortBy.field,
            sortOrder = request.sortBy.direction
        ),
        PageLambdas(9, request, this)
    )
}
