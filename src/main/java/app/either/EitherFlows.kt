package app.either

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

/** Maps the value of each [Success]; a [Left] passes unchanged. */
@Suppress("UNCHECKED_CAST")
fun <L, A, B> Flow<Either<L, A>>.map(transform: suspend (A) -> B): Flow<Either<L, B>> =
    kotlinx.coroutines.flow.flow {
        collect { result ->
            emit(
                when (result) {
                    is Success -> Success(transform(result.value))
                    else -> result as Either<L, B>
                }
            )
        }
    }

/** Passes items on up to and including the first one that [predicate] accepts, then completes. */
fun <T> Flow<T>.completeWhen(predicate: suspend (T) -> Boolean): Flow<T> =
    transformWhile { item ->
        emit(item)
        !predicate(item)
    }
