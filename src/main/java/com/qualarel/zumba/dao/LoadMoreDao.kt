/*
 * Serves a remote list one page at a time, keeping a per-page cached request for each RequestData
 * so a repeated page reuses it. The public observable waits for the first non-null token, loads
 * the first page at once, then loads one more page on each loadMore() call. It publishes last-page
 * status through paginationMetaObservable. refresh() drops every cached page request and then
 * signals the stream to start over. Errors are wrapped as ResponseOrError, and the retry and
 * refresh operators are applied last.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheOrRequestObservable
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.cache.unwrap
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.loadMoreItems
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.retryWithBackoffOrOnNetworkActive
import com.qualarel.zumba.extensions.toApiString
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.RequestData
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * load more support
 */
class LoadMoreDao<T>(userPreferences: UserPreferences,
                     private val scheduler: Scheduler,
                     networkObservableProvider: NetworkObservableProvider,
                     private val cacheInput: CacheConstants.CacheInput,
                     private val loadMoreKey: LoadMoreKey,
                     private val cacheProvider: CacheProvider,
                     private val loadApiEndpoint: (RequestData) -> Observable<List<T>>,
                     private val cacheTimeout: CacheTimeout) {

    /**
     * This is a PublishSubject, so loadMore() calls made before the stream subscribes are lost;
     * the first page comes from startWith instead.
     */
    private val loadMoreSubject = PublishSubject.create<Unit>()
    private val refresh = PublishSubject.create<Any>()
    /**
     * This is a BehaviorSubject seeded with false, so a new subscriber gets the latest last-page
     * flag at once.
     */
    private val paginationMeta = BehaviorSubject.create(PaginationMeta(false))
    val paginationMetaObservable: Observable<PaginationMeta> = paginationMeta
    /**
     * No size or expiry is set, so entries stay until refresh() clears them; equal RequestData
     * values share one CacheOrRequestObservable.
     */
    private val observablesCache: LoadingCache<RequestData, CacheOrRequestObservable<List<T>>> = CacheBuilder.newBuilder().build(object : CacheLoader<RequestData, CacheOrRequestObservable<List<T>>>() {
        override fun load(requestData: RequestData): CacheOrRequestObservable<List<T>> {
            return getCacheOrRequestObservable(requestData)
        }
    })

    /**
     * The cache key mixes cacheInput.key with offset and limit, so each page gets its own stored
     * entry.
     */
    private fun getCacheOrRequestObservable(requestData: RequestData): CacheOrRequestObservable<List<T>> {
        val cacheKey = getCacheKey(cacheInput.key, requestData)
        val cacheCreator = cacheProvider.getCacheCreatorForKey<List<T>>(cacheKey, cacheInput.type)
        return CacheOrRequestObservable(
                loadApiEndpoint(requestData),
                cacheCreator,
                scheduler,
                cacheTimeout.timeout,
                cacheTimeout.unit)
    }

    private fun getCachedObservable(requestData: RequestData): Observable<List<T>> {
        // getUnchecked builds the entry on first use and rethrows any loader failure as an
        // unchecked exception.
        return observablesCache.getUnchecked(requestData).cacheOrFreshObservable().unwrap()
    }

    fun loadMore() {
        loadMoreSubject.onNext(Unit)
    }

    fun refresh() {
        // Invalidation must come before the signal, or the restarted stream would pick up the old
        // page observables again.
        observablesCache.invalidateAll()
        refresh.onNext(Any())
    }

    private fun <Key> getCacheKey(key: Key, requestData: RequestData): String {
        // For example, key "abc", offset 20 and limit 10 give "LoadMoreCacheKey(key=abc,
        // offset=20, limit=10)" through the data class toString.
        return LoadMoreCacheKey(key, requestData.offset, requestData.limit).toString()
    }

    data class LoadMoreCacheKey<Key>(val key: Key,
                                     val offset: Int,
                                     val limit: Int)

    /**
     * take(1) means only the first non-null token starts loading; later token changes do not
     * restart the chain.
     */
    val observable: Observable<ResponseOrError<List<T>>> = userPreferences.tokenObservable
            .filterNonNull()
            .take(1)
            .switchMap {
                // This resets the flag so a restarted list is not reported as finished before its
                // first page arrives.
                paginationMeta.onNext(PaginationMeta(false))
                // startWith(Unit) requests the first page without a loadMore() call.
                loadMoreSubject.startWith(Unit)
                        .loadMoreItems(
                                scheduler,
                                loadMoreKey.sortKey.toApiString(),
                                loadMoreKey.query,
                                this@LoadMoreDao::getCachedObservable
                        )
                        .map {
                            // The flag is updated for each page as a side effect before only the
                            // items are passed on.
                            paginationMeta.onNext(PaginationMeta(it.isLastPage))
                            it.data
                        }
                        .toResponseOrError()
            }
            .subscribeOn(scheduler)
            .retryWithBackoffOrOnNetworkActive(networkObservableProvider)
            .refreshWhen(refresh)
}
