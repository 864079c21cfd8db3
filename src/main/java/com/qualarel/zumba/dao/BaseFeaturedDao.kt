package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Featured
import com.qualarel.zumba.extensions.responseOrCacheIfError
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.google.gson.reflect.TypeToken

import java.util.Locale

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

/**
 * cacheCreator is a string prefix for the cache key, not a CacheCreator; the current language is
 * appended to it.
 */
abstract class BaseFeaturedDao(
    @JvmField
    protected val service: ApiService,
    networkObservableProvider: NetworkObservableProvider,
    authDao: AuthDao,
    networkScheduler: Scheduler,
    private val cacheProvider: CacheProvider,
    @JvmField
    val cacheCreator: String,
) {
    @JvmField
    val fixedDelay: PublishSubject<CacheSubject.CacheCreator<List<Featured>>> = PublishSubject.create()

    protected abstract fun getRequest(): Observable<List<Featured>>

    /**
     * Starts with a language-specific cache. Each CacheCreator pushed into fixedDelay replaces the
     * running request through switchMap. The cached list comes first, then the fresh one; on an
     * error the cached list is used. Gated by authDao: a logged-out user gets an error.
     */
    val featuredObservable: Observable<ResponseOrError<List<Featured>>> by lazy {
        fixedDelay
            .startWith(newCacheCreatorForLanguage())
            .switchMap { cache: CacheSubject.CacheCreator<List<Featured>> ->
                Observable.defer { getRequest() }
                    .subscribeOn(networkScheduler)
                    .compose(CacheSubject.behaviorRefCount(cache))
                    .toResponseOrError()
                    .retryOnNetworkBecameActive(networkObservableProvider)
                    .responseOrCacheIfError(cache)
            }
            .compose(authDao.assertAuthorized<List<Featured>>())
            .replay(1)
            .refCount()
    }

    // The cache key depends on the current language
    fun newCacheCreatorForLanguage(): CacheSubject.CacheCreator<List<Featured>> =
        cacheProvider.getCacheCreatorForKey(
            cacheCreator + Locale.getDefault().language,
            object : TypeToken<List<Featured>>() {}.type,
        )
}
