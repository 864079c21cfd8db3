package app.zumba.providers

import kotlinx.coroutines.CoroutineScope
import Mi.e0_2
import Pi.o0_2
import Qi.c_2
import app.cache.MappingFunction
import app.errors.ErrorWrapper
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlists2.ForwardingDelegate
import app.either.Either
import app.either.Left
import app.either.Success
import app.playlist5.PlaylistCache
import app.ui.DeferredAction
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import qualarel.com.zumbacommons.extensions.TaggedCallback
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import app.network2.n
import app.search4.E
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class KeyedStore(
    val innerStore: PlaylistCache,
    val networkStatusManager: NetworkStatusManager,
    val appScope: CoroutineScope,
) {
    /**
     * With retry, the mapped stream is extended through w with a callback built from
     * networkStatusManager and this key. Without retry, it is returned unchanged.
     */
    fun observeKey(key: Any, retry: Boolean): Flowable {
        val source = innerStore.stream(key).n()
        val mapped = MappingFunction(this, 2)
        val forwardingDelegate =
            ForwardingDelegate(mapped, 6)
        val timedSingle: Flowable =
            e0_2(source, forwardingDelegate, 0)
        if (retry) {
            val deferredAction = DeferredAction(
                7,
                this,
                key
            )
            val manager = networkStatusManager
            val dispatcher = LambdaDispatcher(
                5,
                manager,
                deferredAction
            )
            val reporter = TaggedCallback(
                dispatcher,
                26
            )
            return timedSingle.w(reporter)
        } else {
            return timedSingle
        }
    }

    fun fetch(key: Any): c_2 {
        // The store fetch runs inside E with an empty context, then goes through the same failure
        // mapping as other streams.
        val deferred = E(EmptyCoroutineContext) { storeFetchContinuation(this@KeyedStore, key) }
        return mapStream(deferred)
    }

    fun refresh(key: Any) {
        // Runs in appScope and returns at once; non-cancellation failures are reported, never
        // thrown to the caller.
        appScope.launch { storeRefreshCatchingContinuation(this@KeyedStore, key) }
    }

    fun mapStream(source: o0_2): c_2 {
        val mapped = MappingFunction(this, 1)
        val forwardingDelegate =
            ForwardingDelegate(mapped, 5)
        return SingleMap(source, forwardingDelegate)
    }

    companion object {
        // Replaces a wrapped failure with its Throwable, or with an Exception carrying its text.
        @JvmStatic
        fun mapFailure(result: Either): Either {
            if (result is Success) {
                // Rewraps the value in a new Success instead of returning the same instance.
                return Success(result.value)
            }
            if (result !is Left) {
                // Either is expected to be only Success or Left.
                throw NoWhenBranchMatchedException()
            }
            // A Left must hold an ErrorWrapper, or this cast throws.
            val errorWrapper = result.value as ErrorWrapper
            val cause = errorWrapper.cause()
            val throwable = cause ?: Exception(errorWrapper.toString())
            return Left(throwable)
        }
    }
}
