package app.home

import app.api.ContentApiService
import app.auth.composeAuthenticatedMaybe
import com.qualarel.rx.observables.NetworkObservableProvider
import qualarel.com.zumbacommons.extensions.cacheWithTimeoutHours
import qualarel.com.zumbacommons.extensions.refreshOnNetworkActive
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Scheduler

class SessionStoreFactory(
    fixedPoolScheduler: Scheduler,
    networkObservableProvider: NetworkObservableProvider,
    authDao: UserSessionState,
    service: ContentApiService
) {
    /**
     * Steps run in this order: errors become responses, then network refresh, then a two-hour
     * cache, then the auth wrapper.
     */
    val sessionStore = service
        .getSession()
        .toResponseOrError()
        .refreshOnNetworkActive(networkObservableProvider)
        .cacheWithTimeoutHours(fixedPoolScheduler, 2L)
        .composeAuthenticatedMaybe(authDao)
}
