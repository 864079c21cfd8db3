package requests

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Observable

/** The values of the Success results of a result stream (app.extensions.toResult). */
fun <R : Any> Observable<out Either<*, R>>.successValues(): Observable<R> = ObservableExtensions.successes(this)

/** The errors (Left values) of a result stream, as a stream of their own. */
fun <L : Any> Observable<out Either<L, *>>.toObservable(): Observable<L> = ObservableExtensions.failures(this)
