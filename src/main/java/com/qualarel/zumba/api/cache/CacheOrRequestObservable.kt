/*
 * Emits a cached value and, when needed, a fresh request result, each wrapped in Data. The cache
 * is read on the given scheduler. What follows depends on whether a value was cached and whether
 * the timeout since the last request has passed. Request results are written back to the cache and
 * restart the timeout.
 */
package com.qualarel.zumba.api.cache

import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.extensions.log
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

/**
 * Get value from cache or request. Use [CacheSubject.CacheCreator], when trying to cacheOrFreshObservable data
 * and and [requestObservable] when there is nothing cached or when we want to refresh data.
 */
class CacheOrRequestObservable<R : Any>(
        private val requestObservable: Observable<R>,
        private val cacheCreator: CacheSubject.CacheCreator<R>,
        private val scheduler: Scheduler,
        private val timeout: Long = 0,
        private val timeUnit: TimeUnit = TimeUnit.SECONDS) {

    companion object {
        private const val TAG = "CacheOrRequestObservable"
    }

    /**
     * -1 means never set, so the first check always counts the timeout as finished.
     */
    private var cacheStartTimeMs: Long = -1

    fun cacheOrFreshObservable(): Observable<Data<R>> {
        return Observable.fromCallable { cacheCreator.readFromCache() }
                .subscribeOn(scheduler)
                .concatMap { cachedValue ->
                    val requestObservable = getRequestObservable()

                    var observable: Observable<Data<R>> = getCachedObservable(cachedValue)
                    // With a 30 s timeout and a start of 1000 ms, a call at 20000 ms emits only
                    // the cache. At 31000 ms, 30000 >= 30000, so it emits the cache and then the
                    // request. With no timeout, every call makes the request.
                    if (isTimeoutFinished() || cachedValue == null) {
                        if (cachedValue != null) {
                            setCacheStartTime()
                            // The timer restarts before the request runs. On failure, 0 keeps the
                            // start time set but measures elapsed time from zero. The error still
                            // reaches the subscriber.
                            observable = Observable.concat(observable, requestObservable
                                    .doOnError { _ ->
                                        cacheStartTimeMs = 0
                                    })
                        } else {
                            // Nothing cached: subscribers first get CacheEmptyInfo, then the
                            // request result.
                            observable = requestObservable.startWith(Data.CacheEmptyInfo())
                        }
                    }
                    observable
                }
    }

    internal fun getCachedObservable(cachedValue: R?): Observable<Data<R>> = (cachedValue?.let {
        Observable.just(cachedValue).log(TAG) { "cache hit" }
    } ?: Observable.empty<R>())
            .map { Data.Response(it, DataSource.CACHE) }


    /**
     * This only builds the chain, so nothing subscribes to the request until it is concatenated in
     * cacheOrFreshObservable.
     */
    internal fun getRequestObservable(): Observable<Data<R>> = requestObservable
            .map {
                setCacheStartTime()
                cacheCreator.writeToCache(it)
                it
            }
            .log(TAG) { "request hit" }
            .map { Data.Response(it, DataSource.REQUEST) }

    internal fun setCacheStartTime() {
        if (isTimeoutSet()) {
            cacheStartTimeMs = scheduler.now()
        }
    }

    internal fun isTimeoutFinished(): Boolean = !isTimeoutSet()
            || !isCacheStartTimeSet()
            || scheduler.now() - cacheStartTimeMs >= timeUnit.toMillis(timeout)

    private fun isTimeoutSet(): Boolean = timeout > 0L

    private fun isCacheStartTimeSet(): Boolean = cacheStartTimeMs >= 0
}
