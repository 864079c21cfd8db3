package app.rx

import arrow.core.Option
import arrow.core.Some
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * Drops None and unwraps Some: subscribers see only present values.
 */
fun <T : Any> Flowable<Option<T>>.filterSome(): Flowable<T> =
    filter { it is Some<T> }.map { (it as Some<T>).value }

fun <T : Any> Observable<Option<T>>.filterSome(): Observable<T> =
    filter { it is Some<T> }.map { (it as Some<T>).value }
