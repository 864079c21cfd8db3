/*
 * Builds one shared observable per id: the factory's fetch for that id is mapped to an Either,
 * wrapped in a DeferredCallable with an initially empty AtomicReference, then observed on the
 * factory's scheduler.
 */
package app.home

import app.deferred.DeferredCallable
import app.either.mapToEither
import app.home.RequestFactory
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.core.Observable

class SharedRequest(
    factory: RequestFactory,
    id: Long
) {
    val shared: Observable<*>

    init {
        val cachedValue = AtomicReference<Any?>()
        val request = factory.fetch(id).mapToEither()
        val deferred = Qi.b_2(DeferredCallable(12, cachedValue, request), 0)

        shared = deferred
            .i()
            .observeOn(factory.scheduler)
            .w()
            .P()
    }
}
