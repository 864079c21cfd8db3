/*
 * Caches values fetched by a suspending request function in a Store5 store, optionally backed by a
 * PlaylistSaver source of truth, with an in-memory policy that expires entries freshnessDuration
 * after they are written. The fetcher records when each key was last fetched successfully, and
 * isFresh compares that time with the clock so that observeWithFreshness can skip the network for
 * recent data. The read flows drop Loading states and unwrap the data, while store and
 * savePlaylist turn any failure other than cancellation into a Left value.
 */
package app.playlist5

import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import app.error.mapping.toErrorWrapper
import app.flow.timing.refreshingFlow
import app.flow4.PlaylistSaver
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.impl.extensions.fresh

class PlaylistCache(
    private val request: suspend (Any) -> Any,
    private val playlistRepository: PlaylistSaver?,
    private val freshnessDuration: Duration,
    private val dispatcher: CoroutineDispatcher,
    private val clock: Clock,
    scope: CoroutineScope?
) : CacheApi {

    /**
     * Keeps only the latest refresh event: replay 1 hands it to new collectors, and DROP_OLDEST
     * means emitters never suspend.
     */
    private val refreshEvents = MutableSharedFlow<Any?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The fetcher, which can run on dispatcher threads, and isFresh, which runs on callers'
     * threads, both use this map, so every access locks on the map itself.
     */
    private val writeTimestamps = LinkedHashMap<Any, Instant>()

    private val fetcher = Fetcher.ofFlow { key: Any ->
        flow {
            val value = request(key)
            // The time is stamped only after request returns, so a request that throws leaves the
            // previous timestamp in place.
            synchronized(writeTimestamps) { writeTimestamps[key] = now() }
            emit(value)
        }
    }

    private val cache: Store<Any, Any> = (
        if (playlistRepository != null) {
            StoreBuilder.from(fetcher = fetcher, sourceOfTruth = playlistRepository)
        } else {
            StoreBuilder.from(fetcher = fetcher)
        }
        )
        .cachePolicy(
            MemoryPolicy.builder<Any, Any>()
                .setExpireAfterWrite(freshnessDuration)
                .build()
        )
        .apply {
            if (scope != null) {
                this.scope(scope)
            }
        }
        .build()

    override fun observe(key: Any): Flow<Any?> =
        cache.stream(StoreReadRequest.cached(key, refresh = false))
            .flowOn(dispatcher)
            .refreshingFlow(refreshEvents)
            .filterNot { it is StoreReadResponse.Loading }
            .map { (it as StoreReadResponse<*>).dataOrNull() }

    override suspend fun store(key: Any): Either<ErrorWrapper, Any> =
        withContext(dispatcher) {
            try {
                Success(cache.fresh(key))
            } catch (error: Throwable) {
                // Cancellation is rethrown so the coroutine still stops, and any other failure
                // becomes a Left.
                if (error is CancellationException) throw error
                Left(error.toErrorWrapper())
            }
        }

    // Goes to the network unless the cached entry is still fresh.
    override fun observeWithFreshness(key: Any): Flow<Any?> =
        cache.stream(StoreReadRequest.cached(key, refresh = !isFresh(key)))
            .flowOn(dispatcher)
            .refreshingFlow(refreshEvents)
            .filterNot { it is StoreReadResponse.Loading }
            .map { (it as StoreReadResponse<*>).dataOrNull() }

    // True while the last recorded write for the key is younger than the freshness duration.
    fun isFresh(key: Any): Boolean {
        // A key that was never fetched has no timestamp, so elapsed is null and the result is
        // false; a write 3 minutes ago with a 5-minute duration gives true.
        val elapsed = synchronized(writeTimestamps) { writeTimestamps[key] }?.let { lastWrite -> now() - lastWrite }

        return elapsed != null && elapsed < freshnessDuration
    }

    fun now(): Instant = clock.now()

    suspend fun refresh(key: Any) {
        withContext(dispatcher) {
            // Unlike store, this lets a failed fetch propagate to the caller.
            cache.fresh(key)
        }
    }

    suspend fun savePlaylist(playlistId: Long?, response: PlaylistWithVideosResponse): Either<ErrorWrapper, Unit> =
        try {
            // With no repository the save is skipped, yet Success is still returned; this runs in
            // the caller's context, not on the dispatcher.
            playlistRepository?.save(playlistId as Any, response)
            Success(Unit)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            Left(error.toErrorWrapper())
        }
}
