package qualarel.com.zumbacommons.extensions

import com.qualarel.rx.ResponseOrError
import kotlin.reflect.KClass
import rx.Observable

/**
 * Runs action for each item before passing the item on unchanged.
 */
fun <T> Observable<T>.callOnNext(action: (T) -> Unit): Observable<T> = doOnNext { action(it) }

/**
 * Each item waits for the next emission of gate and is then passed on, in order.
 */
fun <T> Observable<T>.holdEachEventEmissionUntil(gate: Observable<*>): Observable<T> =
    concatMap { item -> gate.take(1).map { item } }

/**
 * Only the items of the given type, cast to it.
 */
fun <T, R : Any> Observable<T>.filterInstance(type: KClass<R>): Observable<R> = ofType(type.java)

/**
 * The default when this string is null or empty.
 */
fun String?.ifNullOrEmpty(default: String): String = if (isNullOrEmpty()) default else this

/**
 * Errors pass through; data passes only when predicate accepts it.
 */
fun <T> Observable<ResponseOrError<T>>.filterSuccess(predicate: (T) -> Boolean): Observable<ResponseOrError<T>> =
    filter { it.isError || predicate(it.data()) }

/**
 * Applies action to each item and wraps its result, or the exception it throws, so that a
 * failing item does not end the stream.
 */
fun <T, R> Observable<T>.tryCatch(action: (T) -> R): Observable<ResponseOrError<R>> =
    map { item ->
        try {
            ResponseOrError.fromData(action(item))
        } catch (e: Exception) {
            ResponseOrError.fromError<R>(e)
        }
    }
