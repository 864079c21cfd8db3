package app.video2

import android.content.Context
import android.util.LruCache

import com.google.gson.Gson
import com.qualarel.zumba.view.video.VideoPlayerQueue

import java.io.File

/**
 * Two-level cache of video player queues: a small in-memory LRU cache and one JSON file per
 * session id under the app's cache directory, so a queue survives process death.
 */
class VideoQueueCache(context: Context, private val gson: Gson) {

    val memoryCache: LruCache<String, Any> = LruCache(MEMORY_SIZE)

    val directory = File(context.cacheDir, DIRECTORY_NAME)

    /** The on-disk entry for [key], or null when the cache directory cannot be created. */
    fun storeFor(key: String): Entry? {
        if (!directory.isDirectory && !directory.mkdirs()) return null
        return Entry(File(directory, fileName(key)))
    }

    /** The stored entry for [key], or null when nothing was saved under it. */
    fun readEntry(key: String): Entry? {
        val file = File(directory, fileName(key))
        return if (file.isFile) Entry(file) else null
    }

    fun clear() {
        memoryCache.evictAll()
        directory.listFiles()?.forEach { it.delete() }
    }

    private fun fileName(key: String) = key.replace(Regex("[^A-Za-z0-9._-]"), "_") + ".json"

    override fun toString(): String {
        return "VideoQueueCache(memory=${memoryCache.snapshot().keys}, dir=${directory.path})"
    }

    inner class Entry(private val file: File) {

        fun save(queue: VideoPlayerQueue) {
            file.writeText(gson.toJson(queue))
            trim()
        }

        /** The stored queue, or null when the file is unreadable or holds no valid queue. */
        fun payload(): VideoPlayerQueue? {
            return try {
                gson.fromJson(file.readText(), VideoPlayerQueue::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /** Keeps only the [DISK_SIZE] most recently written queues on disk. */
    private fun trim() {
        val files = directory.listFiles() ?: return
        files.sortedByDescending { it.lastModified() }.drop(DISK_SIZE).forEach { it.delete() }
    }

    companion object {
        private const val MEMORY_SIZE = 3
        private const val DISK_SIZE = 10
        private const val DIRECTORY_NAME = "video_player_queue"
    }
}
