package app.extensions

import app.either.Either
import app.either.ObservableExtensions
import io.reactivex.rxjava3.core.Observable

/**
 * The stream as results: each value a Success, an error one Left that ends it (instead of failing
 * the subscribers), so a screen can split them with requests.successValues / requests.toObservable.
 */
fun <T : Any> Observable<T>.toResult(): Observable<Either<Throwable, T>> = ObservableExtensions.asEither(this)
