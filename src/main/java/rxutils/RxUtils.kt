package rxutils

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Pairs each value with the latest value of [other]; values before [other] emits are dropped.
 */
fun <T : Any, U : Any> Observable<T>.withLatest(other: Observable<U>): Observable<Pair<T, U>> =
    withLatestFrom(other)

/**
 * Emits the latest value again whenever [trigger] emits, once both have emitted.
 */
fun <T : Any, U : Any> Observable<T>.combineWith(trigger: Observable<U>): Observable<T> =
    Observable.combineLatest(this, trigger, io.reactivex.functions.BiFunction { value: T, _: U -> value })
