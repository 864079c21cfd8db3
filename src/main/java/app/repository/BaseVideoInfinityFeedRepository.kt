package app.repository

import app.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import app.feed.PageRequest
import app.home.PageKey
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import stores.StoresManager
import java.util.concurrent.TimeUnit

/**
 * The paged video lists (the catalogue feed and the favourites): pages of [load] kept for
 * [cacheTimeout], twenty minutes unless a subclass says otherwise.
 */
abstract class BaseVideoInfinityFeedRepository(
    val zumbaApi: ApiService,
    networkScheduler: Scheduler,
    val appPreferences: Preferences,
    userPreferences: UserPreferences,
    storesManager: StoresManager,
) : ApiBackedRepository(userPreferences, networkScheduler, storesManager) {

    open val cacheTimeout: CacheTimeout
        get() = CacheTimeout(20, TimeUnit.MINUTES)

    final override fun cacheTimeout(): CacheTimeout = cacheTimeout

    /** The video filter's cache key, as BaseVideoRepository keyed it. */
    override fun cacheInput(key: String): Any = CacheConstants.getCacheForVideoFilter(key)

    abstract fun load(request: PageRequest): Single<List<Video>>

    final override fun loadPage(request: PageRequest): Single<out List<*>> = load(request)

    /** [fetchPage] under the name the video presenters use. */
    fun forKey(key: PageKey): Pager = fetchPage(key)
}
