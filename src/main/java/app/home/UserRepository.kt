/*
 * Holds the user's services and builds the user store: createStore gets the expiry manager, a
 * UserFetchContinuation bound to this repository, a zero duration and the kind 20 store builder.
 * KeyedStore then wraps that store with the Rx manager's scope and dispatcher.
 */
package app.home

import app.analytics2.AnalyticsTracker
import app.api.ContentApiService
import com.qualarel.zumba.preferences.UserPreferences
import app.store.createStore
import app.text.CacheExpiry
import kotlin.time.Duration
import app.zumba.providers.KeyedStore
import app.zumba.providers.RxStoresManager
import cast.session.RepeatModeLogger
import io.reactivex.rxjava3.core.Scheduler

class UserRepository(
    val service: ContentApiService,
    val networkScheduler: Scheduler,
    val userPreferences: UserPreferences,
    val repeatIssueDebugHelper: RepeatModeLogger,
    val analytics: AnalyticsTracker,
    rxStoresManager: RxStoresManager,
    storesManager: CacheExpiry,
) {
    /**
     * userStore must be initialized before rxStore, which wraps it.
     */
    val userStore = createStore(storesManager, UserFetchContinuation(this), Duration.ZERO, null, PipelineFunction(kind = 20))
    val rxStore = KeyedStore(userStore, rxStoresManager.scope, rxStoresManager.dispatcher)
    /**
     * The user the store last fetched, or null before the first fetch (read by GetUserInfoUseCase).
     */
    @Volatile
    var state: Any? = null
}
