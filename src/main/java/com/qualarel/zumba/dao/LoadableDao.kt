/*
 * Base class for data access that serves paged lists. Subclasses supply the API call and the cache
 * input, and this class keeps one LoadMoreDao per LoadMoreKey. getObservable and getDao both go
 * through that cache, so callers asking for the same query and sort share one stream and one
 * pagination state.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.extensions.toApiString
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.RequestData
import com.qualarel.zumba.view.filter.FilterSortBy
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import rx.Observable
import rx.Scheduler

/**
 * Loadable dao
 */
abstract class LoadableDao<T> constructor(private val userPreferences: UserPreferences,
                                          @NetworkScheduler private val networkScheduler: Scheduler,
                                          private val networkObservableProvider: NetworkObservableProvider,
                                          private val cacheProvider: CacheProvider) {

    /**
     * No eviction is set, so each distinct LoadMoreKey keeps its LoadMoreDao for the life of this
     * object. The loader passes the key's data class string to getCacheInput.
     */
    private val loadMoreDaos: LoadingCache<LoadMoreKey, LoadMoreDao<T>> by lazy {
        CacheBuilder
                .newBuilder()
                .build(object : CacheLoader<LoadMoreKey, LoadMoreDao<T>>() {
                    override fun load(cacheKey: LoadMoreKey): LoadMoreDao<T> {
                        return LoadMoreDao(
                                userPreferences,
                                networkScheduler,
                                networkObservableProvider,
                                getCacheInput(cacheKey.toString()),
                                cacheKey,
                                cacheProvider,
                                this@LoadableDao::loadApiEndpoint,
                                cacheTimeout())
                    }
                })
    }

    /**
     * Subclasses override this to change the timeout given to every LoadMoreDao's page caches; the
     * default passes 0.
     */
    protected open fun cacheTimeout(): CacheTimeout = CacheTimeout(0)

    protected abstract fun getCacheInput(key: String): CacheConstants.CacheInput

    protected abstract fun loadApiEndpoint(request: RequestData): Observable<List<T>>

    private fun createCacheEntryFor(filter: FilterSortBy): Pair<String, CacheSubject.CacheCreator<List<T>>> {
        val cacheKey = filter.toApiString()
        val cacheInput = getCacheInput(cacheKey)
        return cacheKey to cacheProvider.getCacheCreatorForKey(cacheInput.key, cacheInput.type)
    }

    /**
     * Equal query and sort values return the observable of the same shared LoadMoreDao.
     */
    fun getObservable(query: String?, sortBy: FilterSortBy): Observable<ResponseOrError<List<T>>> = getDao(LoadMoreKey(query, sortBy)).observable

    /**
     * The LoadMoreDao is created on the first request for a key and reused after that.
     */
    fun getDao(loadMoreKey: LoadMoreKey): LoadMoreDao<T> = loadMoreDaos.getUnchecked(loadMoreKey)
}
