package app.either

import io.reactivex.rxjava3.core.Observable

/**
 * Drops failed results: a [Left] is dropped, a [Success] gives its value, and any other value (a
 * stream of plain values) passes unchanged.
 */
fun <T : Any> Observable<T>.filterSuccess(): Observable<Any> =
    filter { it !is Left<*> }
        .map { if (it is Success<*>) it.value ?: it else it }
