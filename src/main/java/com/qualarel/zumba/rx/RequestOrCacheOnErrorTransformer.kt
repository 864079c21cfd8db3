/*
 * Transformer that runs a request each time the upstream emits. It caches each successful response
 * and answers failures with the cached value if one exists. A new upstream item cancels the
 * request still running, through switchMap.
 */
package com.qualarel.zumba.rx

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.subjects.CacheSubject

import rx.Observable

class RequestOrCacheOnErrorTransformer<R>(private val observable: Observable<ResponseOrError<R>>,
                                          private val cacheCreator: CacheSubject.CacheCreator<R>) :
        Observable.Transformer<Any, ResponseOrError<R>> {
    override fun call(oldObservable: Observable<Any>): Observable<ResponseOrError<R>> {
        return oldObservable
                .switchMap {
                    // The cache is read once, before the request starts. A fallback therefore uses
                    // this snapshot, not data written during the same request.
                    val cachedSocialData = cacheCreator.readFromCache()
                    observable
                            .doOnNext {
                                // Only data responses are written, so errors never overwrite the
                                // cache.
                                if (it.isData) {
                                    cacheCreator.writeToCache(it.data())
                                }
                            }
                            .map {
                                // An error with an empty cache passes through unchanged.
                                if (!it.isData) {
                                    val data = cachedSocialData
                                    if (data != null) {
                                        ResponseOrError.fromData<R>(data)
                                    } else {
                                        it
                                    }
                                } else {
                                    it
                                }
                            }
                }
    }
}
