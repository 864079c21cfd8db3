package app.rx

import arrow.core.None
import arrow.core.Option
import io.reactivex.rxjava3.core.Observable

/**
 * Every item becomes true; used to turn "something started" events into a loading flag.
 */
fun <T : Any> Observable<T>.mapToTrue(): Observable<Boolean> = map { true }

/**
 * Every item becomes false; the counterpart of [mapToTrue] for "something finished" events.
 */
fun <T : Any> Observable<T>.mapToFalse(): Observable<Boolean> = map { false }

/**
 * Passes only the empty options, as Unit; the counterpart of [filterSome].
 */
fun <T : Any> Observable<Option<T>>.filterNone(): Observable<Unit> =
    filter { it is None }.map { }
