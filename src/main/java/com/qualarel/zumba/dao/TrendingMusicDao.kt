/*
 * Exposes the trending music list as one ResponseOrError stream, built once per singleton. The
 * request result is wrapped before refreshOnNetworkActive is applied, then held by
 * cacheWithTimeoutHours for two hours and passed through assertAuthorized.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.extensions.cacheWithTimeoutHours
import com.qualarel.zumba.extensions.refreshOnNetworkActive
import com.qualarel.zumba.extensions.toResponseOrError
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Scheduler

@Singleton
open class TrendingMusicDao @Inject constructor(@NetworkScheduler networkScheduler: Scheduler,
                                                networkObservableProvider: NetworkObservableProvider,
                                                authDao: AuthDao,
                                                service: ApiService) {
    /**
     * Unlike the sound-effects stream, no replay(1).refCount() is added after the timed cache.
     */
    val trendingMusicResponseOrError: Observable<ResponseOrError<List<ZinMusic>>> = service.trendingMusic
            .toResponseOrError()
            .refreshOnNetworkActive(networkObservableProvider)
            .cacheWithTimeoutHours(networkScheduler, timeout = 2)
            .assertAuthorized(authDao)
}
