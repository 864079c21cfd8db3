/*
 * Turns an Either result into a value chosen by mode. Mode 0 wraps a Success as a single-value
 * source. For any other result it wraps a store-save coroutine in a Mapped whose adapter holds
 * that result. All other modes hand the result to KeyedStore.mapResult.
 */
package app.cache

import app.either.Either
import app.either.Success
import app.search4.CoroutineRunner
import app.zumba.providers.KeyedStore
import app.zumba.providers.StoreSaveContinuation
import app.util.SingleSource
import app.reactive.Mapped
import app.player2.FunctionAdapter
import kotlin.coroutines.EmptyCoroutineContext

class ResponseMapper(val store: KeyedStore, val mode: Int) : (Either<*>) -> Any {
    override fun invoke(result: Either<*>): Any {
        return when (mode) {
            0 -> {
                if (result is Success) {
                    SingleSource.just(result)
                } else {
                    Mapped(CoroutineRunner.fromSuspend(EmptyCoroutineContext, StoreSaveContinuation(store, Unit, null)), FunctionAdapter(28, RemoteRoutes(result, 0)), 1)
                }
            }

            // Mode 1 and every other mode map the same way.
            1 -> {
                KeyedStore.mapResult(result)
            }

            else -> {
                KeyedStore.mapResult(result)
            }
        }
    }
}
