/*
 * A suspend no-argument callable that captures the provider, cache key, type and event flow, and
 * on each call runs deleteAllCoroutine on the components context of CastComponents.
 */
package app.playlist5

import cache.CacheApi

import app.holder.CastComponents
import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

internal class DeleteAllReference(
    val dispatchers: CastComponents, val cacheProvider: CacheApi,
    val cacheKey: String, val type: Type,
    val events: MutableSharedFlow<CacheEvent>,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Both the deletions and the AllKeys emission run inside this context.
        withContext(dispatchers.components) {
            deleteAllCoroutine(
                cacheProvider,
                cacheKey,
                type,
                events
            )
        }
    }
}
