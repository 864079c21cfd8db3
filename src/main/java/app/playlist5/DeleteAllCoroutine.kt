/*
 * Deletes every entry that getEntries returns for the cache key and type, then emits AllKeys once
 * on the event flow.
 */
package app.playlist5

import cache.CacheApi

import java.lang.reflect.Type
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun deleteAllCoroutine(
    cacheProvider: CacheApi,
    cacheKey: String, type: Type,
    events: MutableSharedFlow<CacheEvent>,
) {
    cacheProvider.getEntries(cacheKey, type).forEach { it.cacheProvider.delete() }
    events.emit(AllKeys)
}
