package app.cache

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.subjects.CacheSubject
import rx.Observable
import rx.Scheduler

/**
 * Reads each cache entry on [scheduler] and emits its value as a successful response; an empty
 * entry emits nothing. Used to put the cached value in front of the fresh responses.
 */
class CacheTransformer<T : Any>(private val scheduler: Scheduler) :
    Observable.Transformer<CacheSubject.CacheCreator<T>, ResponseOrError<T>> {

    override fun call(caches: Observable<CacheSubject.CacheCreator<T>>): Observable<ResponseOrError<T>> =
        caches.observeOn(scheduler).concatMap { cache ->
            val cached = cache.readFromCache()
            if (cached == null) Observable.empty() else Observable.just(ResponseOrError.fromData(cached))
        }
}
