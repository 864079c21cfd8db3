package app.playlist5

import app.store.storeCacheEntry
import cache.CacheApi
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * The block that reads the cached value of [key] and maps it with [valueMapper]. An absent or
 * expired value reads as null and is not mapped.
 */
internal fun readEntryBlock(
    key: Any?,
    cacheProvider: CacheApi,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    keyMapper: (Any?) -> Any?,
    valueMapper: (Any?) -> Any?,
): suspend CoroutineScope.() -> Any? = {
    storeCacheEntry(cacheProvider, type, duration, cacheKey, keyMapper, key).cacheProvider.read()?.let(valueMapper)
}
