package app.store

import app.expiry.CacheExpiry
import cache.CacheApi
import cache.CacheHolder
import java.lang.reflect.Type
import kotlin.time.Duration

/**
 * The cache entry that keeps the value of [key]. [mapper] turns the key into the entry's name. The
 * name always starts with [cacheKey], so one getEntries(cacheKey) finds every entry of the store.
 * With a [duration], an older value reads as absent.
 */
fun storeCacheEntry(
    cacheProvider: CacheApi,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    mapper: (Any?) -> Any?,
    key: Any?,
): CacheHolder {
    val name = mapper(key).toString()
    val entryKey = if (name.startsWith(cacheKey)) name else cacheKey + name
    return cacheProvider.getEntry(entryKey, type, duration?.let { CacheExpiry(it) })
}
