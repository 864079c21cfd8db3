/*
 * Empties each segment of the holder's memory cache under that segment's own lock. It first
 * notifies the segment about every active entry, then wipes the table and its counters. Afterwards
 * it asks the disk pipeline's source to delete everything. Either cache may be null, and a null
 * cache is skipped.
 */
package app.playlist5

import app.flow4.FlowPipeline
import app.memcache.MemoryCache
import app.memcache.SegmentedCache
import app.dispatch5.DispatchHolder

/**
 * Clears every segment of the memory cache, then runs the disk cache's delete-all when there is one.
 */
internal suspend fun clearCacheCoroutine(holder: DispatchHolder) {
    val memCache = holder.memoryCache as MemoryCache?
    if (memCache != null) {
        val segments = (memCache.cache as SegmentedCache).segments

        for (s in segments) {
            // Null or empty segments are passed over without taking their lock.
            if (s == null || s.count == 0) continue

            // The lock covers both the notify pass and the wipe, so code that takes the same lock
            // never sees a half-cleared table. The finally block releases it even if
            // onEntryRemoved throws.
            s.lock.lock()
            try {
                val entries = s.table
                for (i in 0 until entries.size) {
                    var entry = entries.get(i)
                    while (entry != null) {
                        // Only active value references are reported. A null valueReference throws
                        // at !!.
                        if (entry.valueReference!!.isActive) {
                            entry.key
                            entry.hash
                            s.onEntryRemoved(entry.valueReference)
                        }
                        entry = entry.next
                    }
                }

                // Clear all entries
                for (i in 0 until entries.size) {
                    entries.set(i, null)
                }

                // Clear tracking structures
                s.writeQueue.clear()
                s.accessQueue.clear()
                // The counters are reset after the slots are nulled, so count agrees with the now
                // empty table.
                s.readCount = 0
                s.count = 0
            } finally {
                s.lock.unlock()
            }
        }
    }

    // Clear disk cache
    val diskCache = holder.diskCache as FlowPipeline<*>?
    if (diskCache != null) {
        diskCache.source.deleteAll()
    }
}
