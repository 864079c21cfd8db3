/*
 * Loads the song catalogue from the API in pages of 25, by search query, page number and sort. It
 * records the catalogue size from each response's header in the app preferences, where
 * allMusicCount reads it.
 */
package app.di2

import app.api.DataSource
import app.feed.PageRequest
import app.home.LocalMusicRepository
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.rx.mapResult
import stores.StoresManager
import com.qualarel.zumba.api.cache.CacheConstants
import io.reactivex.rxjava3.core.Scheduler

class MusicFilterRepository(
    val apiService: DataSource,
    val appPreferences: Preferences,
    localMusicDao: LocalMusicRepository,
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
     * Uses the music-filter cache entry for the given key.
     */
    override fun cacheInput(key: String) = CacheConstants.getCacheForMusicFilter(key)

    /** The number of all songs, as the last page's x-total-count header gave it (0 before any load). */
    val allMusicCount: Int
        get() = (appPreferences as? app.preferences.AppPreferences)?.musicCount ?: 0

    /**
     * The page size is fixed at 25, whatever the request holds.
     */
    override fun loadPage(request: PageRequest) = mapResult(
        apiService.getMusic(
            searchQuery = request.searchQuery,
            resultsPerPage = 25,
            page = request.page,
            sortBy = request.sortBy.field,
            sortOrder = request.sortBy.direction
        ),
        { response -> // the x-total-count header is the number of all songs (a missing one is skipped)
            response.headers()["x-total-count"]?.toInt()?.let { (appPreferences as? app.preferences.AppPreferences)?.musicCount = it }
            // The count is stored only when appPreferences is an app.preferences.AppPreferences;
            // otherwise allMusicCount stays 0. A null body yields an empty list.
            response.body().orEmpty() }
    )
}
