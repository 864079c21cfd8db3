/*
 * Groups the content API service, user preferences, network status manager and two schedulers,
 * computation and network, into one value with no behavior of its own.
 */
package app.home

import app.api.ContentApiService
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.utils.NetworkStatusManager

class CoreDependencies(
    val service: ContentApiService,
    val userPreferences: UserPreferences,
    val networkStatusManager: NetworkStatusManager,
    val computation: Scheduler,
    val networkScheduler: Scheduler,
)
