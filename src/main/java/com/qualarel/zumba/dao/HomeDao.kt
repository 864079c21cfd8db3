/*
 * Supplies home screen data from the home API call, backed by a cache entry under the key "home".
 * homeObservable converts results to ResponseOrError, retries when the network becomes active and
 * falls back to the cache on error; refreshableHomeObservable shares one subscription of that
 * chain.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.HomeResponse
import com.qualarel.zumba.extensions.responseOrCacheIfError
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class HomeDao
@Inject
constructor(@NetworkScheduler networkScheduler: Scheduler,
            apiService: ApiService,
            cacheProvider: CacheProvider,
            networkObservableProvider: NetworkObservableProvider) {
    private val homeCacheCreator: CacheSubject.CacheCreator<HomeResponse>
    val homeObservable: Observable<ResponseOrError<HomeResponse>>
    val refreshableHomeObservable: Observable<ResponseOrError<HomeResponse>>

    init {
        // The same creator feeds both the cache subject and the error fallback, so both read and
        // write one "home" entry.
        homeCacheCreator = cacheProvider.getCacheCreatorForKey("home", HomeResponse::class.java)

        val old = apiService.home()
                .subscribeOn(networkScheduler)
                .compose(CacheSubject.behaviorRefCount(homeCacheCreator))

        homeObservable = old.toResponseOrError()
                .retryOnNetworkBecameActive(networkObservableProvider)
                .responseOrCacheIfError(homeCacheCreator)

        // replay(1).refCount() shares one upstream subscription while any subscriber remains and
        // replays the last item to late joiners; when the count reaches zero the upstream is
        // unsubscribed and the next subscriber starts it again.
        refreshableHomeObservable = homeObservable.replay(1).refCount()
    }
}
