package app.cache3

import java.util.concurrent.ConcurrentHashMap
import org.mobilenativefoundation.store.cache5.Cache

/**
 * The memory cache of a paged store: the pages read so far, by page request. Clearing [items]
 * makes the next read of each page fetch it again.
 */
class PageCache : Cache<Any, Any> {
    val items: MutableMap<Any, Any> = ConcurrentHashMap()

    override fun getIfPresent(key: Any): Any? = items[key]

    override fun getOrPut(key: Any, valueProducer: () -> Any): Any = items.getOrPut(key, valueProducer)

    override fun getAllPresent(keys: List<*>): Map<Any, Any> =
        keys.mapNotNull { key -> key?.let { k -> items[k]?.let { k to it } } }.toMap()

    override fun put(key: Any, value: Any) {
        items[key] = value
    }

    override fun putAll(map: Map<Any, Any>) {
        items.putAll(map)
    }

    override fun invalidate(key: Any) {
        items.remove(key)
    }

    override fun invalidateAll(keys: List<Any>) {
        keys.forEach { items.remove(it) }
    }

    override fun invalidateAll() {
        items.clear()
    }

    override fun size(): Long = items.size.toLong()
}
