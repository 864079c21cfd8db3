/*
 * Deletes the single entry that storeCacheEntry resolves for key p1, then emits CacheKey(p1), so
 * readers filtering on that key are triggered only after the delete.
 */
package app.playlist5

import cache.CacheApi

import app.store.storeCacheEntry
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun deleteCoroutine(
    p1: Any?,
    events: MutableSharedFlow<CacheEvent>,
    cacheProvider: CacheApi,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    mapper: (Any?) -> Any?,
) {
    storeCacheEntry(cacheProvider, type, duration, cacheKey, mapper, p1).cacheProvider.delete()
    events.emit(CacheKey(p1))
}
