package app.store

import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import app.errors.mapError
import app.flow4.FlowSource
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.mobilenativefoundation.store.cache5.Cache
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get

/**
 * A store over [fetcher]: fetched values are kept in [sot] (when there is one) and stay fresh for
 * [expiry]; reads answer [Success] with the value or [Left] with the mapped error.
 */
@Suppress("UNCHECKED_CAST")
class FlowStore<K : Any, V : Any>(
    fetcher: suspend (K) -> Any?,
    val sot: FlowSource<K, V>?,
    val expiry: Duration,
    val name: String? = null,
    private val clock: () -> Long = System::currentTimeMillis,
    /** The store's memory cache; store5 keeps its own when null. */
    val memoryCache: Cache<K, V>? = null,
) {
    /** When each key was last fetched here. */
    private val fetchedAt = ConcurrentHashMap<K, Long>()

    private val networkFetcher: Fetcher<K, V> = Fetcher.of { key: K ->
        val value = fetcher(key) as V
        fetchedAt[key] = clock()
        value
    }

    val store: Store<K, V> =
        if (sot != null && memoryCache != null) StoreBuilder.from(networkFetcher, sot.sourceOfTruth, memoryCache).build()
        else if (sot != null) StoreBuilder.from(networkFetcher, sot.sourceOfTruth).build()
        else if (memoryCache != null) StoreBuilder.from(networkFetcher, SourceOfTruth.of(nonFlowReader = { key: K -> memoryCache.getIfPresent(key) }, writer = { key: K, value: V -> memoryCache.put(key, value) }, delete = { key: K -> memoryCache.invalidate(key) }, deleteAll = { memoryCache.invalidateAll() }), memoryCache).build()
        else StoreBuilder.from(networkFetcher).build()

    /** True while the last fetch of [key] is younger than [expiry]. */
    fun isFresh(key: K): Boolean {
        val time = fetchedAt[key] ?: return false
        return clock() - time < expiry.inWholeMilliseconds
    }

    /** The kept value of [key] and every later one; a stale key is fetched again. */
    fun observeWithFreshness(key: K): Flow<Either<ErrorWrapper, V>> =
        store.stream(StoreReadRequest.cached(key, refresh = !isFresh(key)))
            .filter { it is StoreReadResponse.Data || it is StoreReadResponse.Error }
            .map { response ->
                when (response) {
                    is StoreReadResponse.Data -> Success(response.value)
                    is StoreReadResponse.Error.Exception -> Left(mapError(response.error))
                    is StoreReadResponse.Error.Message -> Left(mapError(Exception(response.message)))
                    else -> Left(mapError(IllegalStateException("store $name answered $response")))
                }
            }

    /** The kept value of [key], or a fetched one when none is kept. */
    suspend fun get(key: K): Either<ErrorWrapper, V> = attempt { store.get(key) }

    /** A fetched value of [key], whatever is kept. */
    suspend fun fetch(key: K): Either<ErrorWrapper, V> = attempt { store.fresh(key) }

    /** Fetches [key] again; readers of it get the new value. */
    suspend fun refresh(key: K): Either<ErrorWrapper, V> = fetch(key)

    suspend fun clear(key: K) {
        fetchedAt.remove(key)
        store.clear(key)
    }

    suspend fun clear() {
        fetchedAt.clear()
        store.clear()
    }

    private suspend fun attempt(block: suspend () -> V): Either<ErrorWrapper, V> =
        try {
            Success(block())
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Left(mapError(error))
        }
}
