package app.either

import io.reactivex.rxjava3.core.Single

/** The Single's value as a [Success], its failure as a [Left] of [mapError]: the Single never fails. */
fun <T : Any, L> Single<T>.mapToEither(mapError: (Throwable) -> L): Single<Either<L, T>> =
    map<Either<L, T>> { Success(it) }.onErrorReturn { Left(mapError(it)) }

/** A Single that already answers an [Either]: its failure becomes a [Left] of [mapError]. */
@JvmName("mapEitherToEither")
fun <L, A> Single<Either<L, A>>.mapToEither(mapError: (Throwable) -> L): Single<Either<L, A>> =
    onErrorReturn { Left(mapError(it)) }
