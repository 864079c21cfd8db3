package app.cache3

import app.cache.ResponsesCache
import com.qualarel.rx.subjects.CacheSubject
import java.lang.reflect.Type
import util.subject.ValueSlot

/** A disk cache slot read and written as a [CacheSubject.CacheCreator]. */
class SlotCacheCreator<T>(val slot: ValueSlot) : CacheSubject.CacheCreator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun readFromCache(): T? = slot.value as T?

    override fun writeToCache(data: T?) {
        slot.value = data
    }
}

/**
 * The stream passes through the disk entry [key]: the cached value first (if any), then each fresh
 * one, which is written back; shared with the latest value kept.
 */
fun <T> ResponsesCache.cacheTransformer(key: String, type: Type): rx.Observable.Transformer<T, T> =
    CacheSubject.behaviorRefCount(SlotCacheCreator<T>(openCache(key, type)))
