package app.either

import io.reactivex.Observable

/** The values of the Success results of an RxJava 2 stream of [Either] results; Left results are dropped. */
@Suppress("UNCHECKED_CAST")
fun <R : Any> Observable<out Either<*, R>>.successes(): Observable<R> =
    ofType(Success::class.java).map { it.value as R }

/** The values of the Left results of an RxJava 2 stream of [Either] results; Success results are dropped. */
@Suppress("UNCHECKED_CAST")
fun <L : Any> Observable<out Either<L, *>>.failures(): Observable<L> =
    ofType(Left::class.java).map { it.value as L }
