/*
 * Extends NavigationHelper, keeping the API service and app preferences as properties and handing
 * user preferences, the network scheduler and the stores manager to the parent; it fixes a
 * 20-minute cache timeout and chooses each cache input by key through
 * CacheConstants.getCacheForVideoFilter.
 */
package app.di2

import app.api.DataSource
import app.home.CacheTimeout
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.stores.ActionHandler
import com.qualarel.zumba.api.cache.CacheConstants
import runnable.NavigationHelper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler

// Referenced by no file; moved here whole, verbatim.
abstract class BaseVideoRepository(
    val apiService: DataSource,
    networkScheduler: Scheduler,
    val appPreferences: Preferences,
    userPreferences: UserPreferences,
    storesManager: ActionHandler,
): NavigationHelper(userPreferences, networkScheduler, storesManager) {

    override fun cacheTimeout(): CacheTimeout = CacheTimeout(20, TimeUnit.MINUTES)

    override fun cacheInput(key: String) = CacheConstants.getCacheForVideoFilter(key)
}
