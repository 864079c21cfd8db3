package app.results

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Observable

object ResultStreams {
    /** The values of the Success results. */
    @JvmStatic
    fun <R : Any> successes(source: Observable<out Either<*, R>>): Observable<R> = ObservableExtensions.successes(source)

    /** The failures of the Left results. */
    @JvmStatic
    fun <L : Any> failures(source: Observable<out Either<L, *>>): Observable<L> = ObservableExtensions.failures(source)
}
