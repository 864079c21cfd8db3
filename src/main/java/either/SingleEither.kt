package either

import app.either.Either
import app.either.Left
import app.either.Success
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The Single's value as a [Success]; its failure, passed through [mapError], as a [Left].
 */
fun <T : Any, L> Single<T>.toEither(mapError: (Throwable) -> L): Single<Either<L, T>> =
    map<Either<L, T>> { Success(it) }
        .onErrorReturn { Left(mapError(it)) }

/**
 * Subscribes on the I/O scheduler, where the network calls of the repositories run.
 */
fun <T : Any> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Maps the value of a [Success]; a [Left] passes unchanged.
 */
fun <L, A, B> Single<Either<L, A>>.eitherMap(mapper: (A) -> B): Single<Either<L, B>> =
    map { result ->
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is Success -> Success(mapper(result.value))
            else -> result as Either<L, B>
        }
    }
