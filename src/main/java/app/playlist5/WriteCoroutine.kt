/*
 * Writes value to the entry that storeCacheEntry resolves for key p1, then emits CacheKey(p1);
 * emitting after the write lets readers triggered by that event see the new value.
 */
package app.playlist5

import cache.CacheApi

import app.store.storeCacheEntry
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun writeCoroutine(
    p1: Any?, value: Any?,
    events: MutableSharedFlow<CacheEvent>,
    cacheProvider: CacheApi,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    mapper: (Any?) -> Any?,
) {
    storeCacheEntry(cacheProvider, type, duration, cacheKey, mapper, p1).cacheProvider.write(value)
    events.emit(CacheKey(p1))
}
