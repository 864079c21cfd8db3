/*
 * Turns a stream of cache creators into a stream of responses. Each creator either replays its
 * cached value or subscribes to the fresh source.
 */
package qualarel.com.zumbacommons.rx

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.subjects.CacheSubject
import rx.Observable

/**
 * Emits the cached data when present, otherwise subscribes to the fresh source and caches its data.
 */
class CacheOrFreshTransformer<R>(private val observable: Observable<ResponseOrError<R>>)
    : Observable.Transformer<CacheSubject.CacheCreator<R>, ResponseOrError<R>> {

    override fun call(cacheCreatorObservable: Observable<CacheSubject.CacheCreator<R>>): Observable<ResponseOrError<R>> {
        // switchMap unsubscribes from the previous creator's inner stream when a new creator
        // arrives, so only the latest creator's result is emitted.
        return cacheCreatorObservable.switchMap { creator ->
            val cached = creator.readFromCache()
            if (cached == null) {
                // Only data items are written to the cache; errors pass through without being
                // written.
                observable.doOnNext { responseOrError ->
                    if (responseOrError.isData) {
                        creator.writeToCache(responseOrError.data())
                    }
                }
            } else {
                Observable.just(ResponseOrError.fromData(cached))
            }
        }
    }
}
