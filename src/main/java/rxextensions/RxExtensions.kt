package rxextensions

import io.reactivex.Observable

/**
 * Maps each value and drops the ones that map to null.
 */
fun <T : Any, R : Any> Observable<T>.filterMap(mapper: (T) -> R?): Observable<R> =
    flatMap { value -> mapper(value)?.let { Observable.just(it) } ?: Observable.empty() }
