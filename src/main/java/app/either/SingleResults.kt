package app.either

import io.reactivex.rxjava3.core.Single

/**
 * Maps the value of each [Success] result; a [Left] passes unchanged.
 */
fun <L, A, B> Single<Either<L, A>>.mapResult(mapper: (A) -> B): Single<Either<L, B>> =
    map { result ->
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is Success -> Success(mapper(result.value))
            else -> result as Either<L, B>
        }
    }
