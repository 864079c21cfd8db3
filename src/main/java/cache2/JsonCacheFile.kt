package cache2

import app.cache3.FileCacheStore
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import kotlin.time.Duration

/**
 * One Gson-serialized value of [type] kept in [file]. With an [expiry], a value written longer ago
 * than it reads as absent.
 */
class JsonCacheFile(
    val gson: Gson,
    val type: Type,
    val file: File,
    val expiry: Duration? = null,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private val slot = FileCacheStore(gson, type, file)

    val exists: Boolean get() = file.exists() && file.length() > 0L

    fun isExpired(): Boolean {
        val limit = expiry ?: return false
        return clock() - file.lastModified() >= limit.inWholeMilliseconds
    }

    /** The kept value, or null when there is none or it has expired. */
    fun read(): Any? = synchronized(slot.lock) {
        if (!exists || isExpired()) null else slot.getValue()
    }

    /** Replaces the kept value; null removes it. */
    fun write(value: Any?) {
        if (value == null) delete() else slot.setValue(value)
    }

    fun delete() {
        synchronized(slot.lock) {
            if (file.exists()) file.delete()
        }
    }
}
