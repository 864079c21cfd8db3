package either

import app.either.Either
import app.either.Left
import app.either.Success
import io.reactivex.rxjava3.core.Observable

/**
 * Each item as a [Success]; a failure of the stream becomes a final [Left].
 */
fun <T : Any> Observable<T>.toResultStream(): Observable<Either<Throwable, T>> =
    map<Either<Throwable, T>> { Success(it) }
        .onErrorReturn { Left(it) }

/**
 * Maps the value of each [Success]; a [Left] passes unchanged.
 */
fun <L, A, B> Observable<Either<L, A>>.mapResult(mapper: (A) -> B): Observable<Either<L, B>> =
    map { result ->
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is Success -> Success(mapper(result.value))
            else -> result as Either<L, B>
        }
    }

/**
 * Drops each [Success] whose value fails [predicate]; a [Left] is kept.
 */
fun <L, A> Observable<Either<L, A>>.filterResult(predicate: (A) -> Boolean): Observable<Either<L, A>> =
    filter { result -> result !is Success || predicate(result.value) }

/**
 * Switches to the items of [mapper]'s stream for each [Success], each as a [Success]; a [Left]
 * passes unchanged. Failures of the inner stream are not caught.
 */
fun <L, A, B : Any> Observable<Either<L, A>>.switchMapResult(mapper: (A) -> Observable<B>): Observable<Either<L, B>> =
    switchMap { result ->
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is Success -> mapper(result.value).map<Either<L, B>> { Success(it) }
            else -> Observable.just(result as Either<L, B>)
        }
    }

/**
 * For each [Success] holding a pair, merges the items of [mapper]'s stream for the pair's two
 * parts, each as a [Success]; a [Left] passes unchanged. Failures of the inner streams are not
 * caught.
 */
fun <L, A, B, C : Any> Observable<Either<L, Pair<A, B>>>.flatMapResult(mapper: (A, B) -> Observable<C>): Observable<Either<L, C>> =
    flatMap { result ->
        @Suppress("UNCHECKED_CAST")
        when (result) {
            is Success -> mapper(result.value.first, result.value.second).map<Either<L, C>> { Success(it) }
            else -> Observable.just(result as Either<L, C>)
        }
    }
