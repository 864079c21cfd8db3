package rxextensions

import io.reactivex.Observable

/**
 * Shares one upstream subscription among every observer set on the result; the upstream is
 * subscribed with the first observer and released with the last.
 */
fun <T : Any> Observable<T>.setObserver(): Observable<T> = publish().refCount()

/**
 * Turns each value into a bare signal, for streams where only the fact of an emission counts.
 */
fun <T : Any> Observable<T>.toSignal(): Observable<Unit> = map { Unit }
