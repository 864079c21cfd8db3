package rxoperators

import io.reactivex.Observable

/**
 * Drops each value equal to the one before it.
 */
fun <T> Observable<T>.removeDuplicates(): Observable<T> = distinctUntilChanged()
