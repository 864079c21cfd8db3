/*
 * Saves a video player queue under a new session id, both in the cache's in-memory LRU map and,
 * when the cache returns a store for that id, in that store; it then logs the queue's size and
 * returns the id.
 */
package app.video2

import android.content.Context
import android.util.LruCache

import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.google.gson.Gson

import app.video2.VideoQueueCache

import logging.DebugLog

class VideoPlayerQueueStore(context: Context, gson: Gson) {
    val cache = VideoQueueCache(context, gson)

    fun saveQueue(playlist: VideoPlayerQueue): String {
        // The session id is the current wall-clock time in milliseconds, written as decimal
        // digits.
        val sessionId = System.currentTimeMillis().toString()
        @Suppress("UNCHECKED_CAST")
        (cache.memoryCache as LruCache<String, VideoPlayerQueue>).put(sessionId, playlist)
        cache.storeFor(sessionId)?.save(playlist)

        val initialTrackId = playlist.initialTrackId
        val videoCount = playlist.videoTracks.size

        DebugLog.log(TAG, "New video player queue set with sessionId: $sessionId, initialVideo: $initialTrackId and videoCount: $videoCount.")

        return sessionId
    }

    override fun toString(): String {
        return cache.toString()
    }

    companion object {
        private const val TAG = "VideoPlayerQueue"
    }
}
