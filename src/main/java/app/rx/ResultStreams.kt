package app.rx

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Observable

/** The values of the Success results of a stream of [Either] results (ObservableExtensions.successes). */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.onlyValues(): Observable<Any> = ObservableExtensions.successes(this as Observable<Either<*, Any>>)

/** The values of the Left results of a stream of [Either] results (ObservableExtensions.failures). */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.onlyErrors(): Observable<Any> = ObservableExtensions.failures(this as Observable<Either<Any, *>>)
