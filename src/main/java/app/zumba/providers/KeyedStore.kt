package app.zumba.providers

import kotlinx.coroutines.CoroutineScope
import app.error.ErrorWrapper
import app.store.FlowStore
import app.cache3.PageCache
import com.qualarel.zumba.utils.NetworkStatusManager
import app.either.Either
import app.either.Left
import app.either.Success
import interop.toV3Observable
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineDispatcher
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher

/**
 * The Rx face of a flow store ([FlowStore], store5): its results as a Flowable, a Single fetch and
 * a refresh launched in [appScope]. Results are Either values whose failure is a Throwable.
 */
@Suppress("UNCHECKED_CAST")
class KeyedStore(
    store: FlowStore<*, *>,
    val appScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val networkStatusManager: NetworkStatusManager? = null,
) {
    val innerStore: FlowStore<Any, Any> = store as FlowStore<Any, Any>

    /** The memory cache of the inner store (a paged store's pages); empty for other stores. */
    val cache: PageCache = (innerStore.memoryCache as? PageCache) ?: PageCache()

    /**
     * With retry, the mapped stream is extended through w with a callback built from
     * networkStatusManager and this key. Without retry, it is returned unchanged.
     */
    fun observeKey(key: Any, retry: Boolean): Flowable<Any> {
        val timedSingle: Flowable<Any> =
            Flowable.fromPublisher(innerStore.observeWithFreshness(key).map { mapFailure(it) as Any }.asPublisher(dispatcher))
        val manager = networkStatusManager
        if (retry && manager != null) {
            // A failure is followed by the next return of the connection, which refreshes the key;
            // the refreshed result comes through the store's stream.
            return timedSingle.switchMap { result ->
                if (result is Success<*>) {
                    Flowable.just(result)
                } else {
                    // The status stream replays the current state first (skipped), so only a later
                    // change back to connected refreshes, once per failure.
                    val connected = manager.hasInternetConnectionObservable().toV3Observable()
                        .skip(1)
                        .filter { it }
                        .take(1)
                        .doOnNext { refresh(key) }
                        .ignoreElements()
                    Flowable.concat(Flowable.just(result), connected.toFlowable<Any>())
                        .onBackpressureLatest()
                }
            }
        } else {
            return timedSingle
        }
    }

    fun fetch(key: Any): Single<Any> {
        // The store fetch runs with the store's dispatcher, then goes through the same failure
        // mapping as other streams.
        val deferred = Flowable.fromPublisher(flow<Any> { emit(storeFetchContinuation(this@KeyedStore, key) as Any) }.asPublisher(dispatcher)).singleOrError()
        return mapStream(deferred)
    }

    fun refresh(key: Any) {
        // Runs in appScope and returns at once; non-cancellation failures are reported, never
        // thrown to the caller.
        appScope.launch { storeRefreshCatchingContinuation(this@KeyedStore, key) }
    }

    fun mapStream(source: Single<Any>): Single<Any> {
        return source.map { mapFailure(it as Either<*, *>) }
    }

    companion object {
        // Replaces a wrapped failure with its Throwable, or with an Exception carrying its text.
        @JvmStatic
        fun mapFailure(result: Either<*, *>): Either<*, *> {
            if (result is Success<*>) {
                // Rewraps the value in a new Success instead of returning the same instance.
                return Success(result.value)
            }
            if (result !is Left<*>) {
                // Either is expected to be only Success or Left.
                throw NoWhenBranchMatchedException()
            }
            // A Left must hold an ErrorWrapper, or this cast throws.
            val errorWrapper = result.value as ErrorWrapper
            val cause: Throwable? = errorWrapper.toThrowable()
            val throwable = cause ?: Exception(errorWrapper.toString())
            return Left(throwable)
        }
    }
}
