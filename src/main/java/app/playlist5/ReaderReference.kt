/*
 * Turns a key into a Flow of its cached value: events are prefixed with CacheKey(p1), passed
 * through KeyedEventFilter for p1, and each one that passes triggers readFlowCoroutine.
 */
package app.playlist5

import cache.CacheApi

import app.flow.KeyedEventFilter
import app.holder.CastComponents
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal class ReaderReference(
    val events: MutableSharedFlow<CacheEvent>, val components: CastComponents,
    val cacheProvider: CacheApi,
    val type: Type,
    val duration: Duration?,
    val cacheKey: String,
    val keyMapper: (Any?) -> Any?,
    val valueMapper: (Any?) -> Any?,
) :
    (Any) -> Flow<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(p1: Any): Flow<Any?> =
        KeyedEventFilter(events.onStart {
            // This start event gives a collector a first read without waiting for a write or
            // delete.
            keyedReadCoroutine(p1)
        }, p1, 10).mapLatest {
            // mapLatest cancels a read still running once a newer event arrives.
            readFlowCoroutine(p1, components, cacheProvider, type,
                duration, cacheKey, keyMapper, valueMapper,
            )
        }.flowOn(components.components)

}
