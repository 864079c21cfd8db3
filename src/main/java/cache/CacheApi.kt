package cache

import app.expiry.CacheExpiry
import java.lang.reflect.Type

/**
 * A directory of JSON cache entries, one file per key.
 */
interface CacheApi {
    /** The entry of [key]; with an [expiry], a value older than it reads as absent. */
    fun getEntry(key: String, type: Type, expiry: CacheExpiry?): CacheHolder

    /** Every entry whose key starts with [cacheKey] (all entries for null). */
    fun getEntries(cacheKey: String?, type: Type): List<CacheHolder>
}
