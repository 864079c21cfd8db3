/*
 * A suspend one-argument callable that deletes the entry for a key. It captures the provider,
 * type, optional duration, cache key and mapper, and each call runs deleteCoroutine on the
 * components context of CastComponents.
 */
package app.playlist5

import cache.CacheApi

import app.holder.CastComponents
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

internal class DeleterReference(
    val dispatchers: CastComponents,
    val events: MutableSharedFlow<CacheEvent>, val cacheProvider: CacheApi,
    val type: Type,
    val duration: Duration?,
    val cacheKey: String,
    val mapper: (Any?) -> Any?,
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(p1: Any?) {
        // The emit of CacheKey also happens within this context switch.
        withContext(dispatchers.components) {
            deleteCoroutine(
                p1,
                events,
                cacheProvider,
                type,
                duration,
                cacheKey,
                mapper
            )
        }
    }
}
