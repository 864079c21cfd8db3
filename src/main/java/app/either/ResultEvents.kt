package app.either

import io.reactivex.rxjava3.core.Observable

/**
 * The values of the [Success] results of a request stream.
 */
fun <R : Any> Observable<out Either<Throwable, R>>.values(): Observable<R> =
    ObservableExtensions.successes(this)

/**
 * The failures ([Left] results) of a request stream, as the events a screen shows.
 */
fun Observable<out Either<Throwable, *>>.events(): Observable<Throwable> =
    ObservableExtensions.failures(this)
