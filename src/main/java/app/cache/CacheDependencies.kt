/*
 * Bundles the scheduler, playlists cache, network status manager and user session state into one
 * object with fixed references.
 */
package app.cache

import app.home.UserSessionState
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.core.Scheduler

class CacheDependencies(
    val fixedScheduler: Scheduler,
    val cacheManager: PlaylistsCache,
    val networkStatusManager: NetworkStatusManager,
    val authDao: UserSessionState,
)
