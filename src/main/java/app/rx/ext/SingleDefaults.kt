package app.rx.ext

import app.either.Left
import io.reactivex.rxjava3.core.Single

/**
 * The network calls' default error handling: a failure becomes a Left holding the Throwable, so
 * a shared stream built on the call answers with a value instead of ending in an error.
 */
@Suppress("UNCHECKED_CAST")
fun Single<out Any>.applyDefaults(): Single<Any> = (this as Single<Any>).onErrorReturn { Left(it) }
