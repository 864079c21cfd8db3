package cache

import android.content.Context
import app.expiry.CacheExpiry
import cache2.JsonCacheFile
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type

/**
 * The JSON entries kept in the directory [name] of the app's files directory; the file of a key is
 * "key.json".
 */
class JsonFileStore(context: Context, val name: String, val gson: Gson) {
    val directory: File by lazy {
        File(context.filesDir, name).apply { mkdirs() }
    }

    fun read(key: String, type: Type, expiry: CacheExpiry?): CacheHolder =
        CacheHolder(JsonCacheFile(gson, type, File(directory, key + SUFFIX), expiry?.duration))

    fun readAll(cacheKey: String?, type: Type): List<CacheHolder> {
        val files = directory.listFiles() ?: return emptyList()
        return files
            .filter { it.isFile && it.name.endsWith(SUFFIX) && (cacheKey == null || it.name.startsWith(cacheKey)) }
            .map { CacheHolder(JsonCacheFile(gson, type, it)) }
    }

    companion object {
        const val SUFFIX = ".json"
    }
}
