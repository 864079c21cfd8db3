/*
 * Builds one stream at construction from the trending music request: the response goes through
 * toResponseOrError, then refreshOnNetworkActive with the network provider, then
 * cacheWithTimeoutHours with two hours on the fixed pool scheduler, and finally
 * composeAuthenticatedMaybe with the session state.
 */
package app.home

import com.qualarel.zumba.api.ApiService as ContentApiService
import app.auth.composeAuthenticatedMaybe
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.extensions.cacheWithTimeoutHours
import com.qualarel.zumba.extensions.refreshOnNetworkActive
import com.qualarel.zumba.extensions.toResponseOrError
import rx.Scheduler

class SessionStoreFactory(
    fixedPoolScheduler: Scheduler,
    networkObservableProvider: NetworkObservableProvider,
    authDao: UserSessionState,
    service: ContentApiService
) {
    val sessionStore = service
        .getTrendingMusic()
        .toResponseOrError()
        .refreshOnNetworkActive(networkObservableProvider)
        .cacheWithTimeoutHours(fixedPoolScheduler, 2L)
        .composeAuthenticatedMaybe(authDao)
}
