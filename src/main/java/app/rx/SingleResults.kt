package app.rx

import app.either.Either
import app.either.Left
import app.either.Success
import io.reactivex.rxjava3.core.Single

/**
 * The Single's value as a [Success] and its failure as a [Left], so the stream itself never fails.
 */
fun <T : Any> Single<T>.mapToResult(): Single<Either<Throwable, T>> =
    map<Either<Throwable, T>> { Success(it) }
        .onErrorReturn { Left(it) }
