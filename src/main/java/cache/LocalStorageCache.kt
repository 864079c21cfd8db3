/*
 * Serves CacheApi reads from a JsonFileStore named local_storage_cache. Single-key lookups go to
 * read with the optional expiry; listings go to readAll with the possibly null key.
 */
package cache

import android.content.Context
import cache.JsonFileStore
import app.expiry.CacheExpiry
import cache.CacheApi
import com.google.gson.Gson
import java.lang.reflect.Type

class LocalStorageCache(context: Context, gson: Gson) : CacheApi {
    val cache = JsonFileStore(context, "local_storage_cache", gson)

    override fun getEntry(key: String, type: Type, expiry: CacheExpiry?): CacheHolder {
        return cache.read(key, type, expiry)
    }

    override fun getEntries(cacheKey: String?, type: Type): List<CacheHolder> {
        return cache.readAll(cacheKey, type)
    }
}
