/*
 * Serves categories by id through a cache of per-id holders, each wrapping the subclass's network
 * request in a shared stream observed on the UI scheduler. Subclasses supply only getRequest.
 * getCategory looks up the holder or creates it, and invalidateAll drops every holder so the next
 * call builds a fresh one.
 */
package com.qualarel.zumba.dao

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.rx.Observables
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import rx.Observable
import rx.Scheduler

abstract class BaseCategoryDao<T : Category>(
        @NetworkScheduler private val networkScheduler: Scheduler,
        @UiScheduler private val uiScheduler: Scheduler,
        protected val service: ApiService) {

    protected abstract fun getRequest(id: Long): Observable<T>

    private inner class CategoryDao(id: Long) {

        val request: Observable<ResponseOrError<T>>
        val categoryObservable: Observable<ResponseOrError<T>>
        private val category = AtomicReference<T>()

        init {

            request = getRequest(id)
                    .subscribeOn(networkScheduler)
                    .toResponseOrError()

            // replay(1).refCount() lets concurrent subscribers share one upstream subscription and
            // its last item. When the last subscriber leaves, the upstream is disconnected and the
            // next subscriber starts it again.
            categoryObservable = Observables
                    .cachedValueOrRequest(category, request)
                    .observeOn(uiScheduler)
                    .replay(1)
                    .refCount()
        }
    }

    /**
     * Keeps at most 15 ids, each for one hour after it is created. getUnchecked builds a missing
     * entry through load.
     */
    private val loadingCache = CacheBuilder.newBuilder()
            .expireAfterWrite(1, TimeUnit.HOURS)
            .maximumSize(15)
            .build(object : CacheLoader<Long, CategoryDao>() {
                override fun load(key: Long): CategoryDao {
                    return CategoryDao(key)
                }
            })

    fun getCategory(id: Long): Observable<ResponseOrError<T>> {
        return loadingCache.getUnchecked(id).categoryObservable
    }

    fun invalidateAll() {
        loadingCache.invalidateAll()
    }
}
