package outcome

import app.either.Either
import app.either.Left
import app.either.Success
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The result of work that can fail: [Success] with the value, or [Left] with the error. */
typealias Outcome<T> = Either<Throwable, T>

/** Each value of [source] passed through [mapper]. */
fun <T : Any, R : Any> mapWith(source: Observable<T>, mapper: (T) -> R): Observable<R> =
    source.map { mapper(it) }

/**
 * The value of [source] as a [Success] (after [onSuccess] has seen it), its error as a [Left]: the
 * returned Single never fails.
 */
fun <T : Any> toOutcome(source: Single<T>, onSuccess: (T) -> Unit): Single<Outcome<T>> =
    source.doOnSuccess { onSuccess(it) }
        .map<Outcome<T>> { Success(it) }
        .onErrorReturn { Left(it) }
