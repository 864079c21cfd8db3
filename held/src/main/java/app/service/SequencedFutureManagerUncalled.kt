/*
 * Tracks results by sequence number: nextSequenceNumber hands out numbers, pending futures sit in
 * a store keyed by them, and complete removes one and gives it a result. release empties the
 * store, posts any release callback to its handler, and finishes the removed futures; this state
 * changes under one lock.
 */
package app.service

import android.os.Handler
import app.android.compat.PlayerConfig
import app.dispatch.DispatchRunnable
import app.list.ItemVector
import app.media.Packet
import app.store.ItemStore

@Suppress("UNCHECKED_CAST")
class SequencedFutureManager {
    var position = 0
    var released = false
    var releaseCallback: Any? = null
    var releaseHandler: Any? = null
    var lock: Any? = null
    var pending: Any? = null

    constructor() {
        lock = Any()
        pending = ItemStore<Int, SequencedFuture>(0)
    }

    constructor(capacity: Int)

    fun areSameKind(oldIndex: Int, newIndex: Int): Boolean {
        val oldItems = pending as ItemVector
        val offset = position
        val oldItem = oldItems.items[oldIndex + offset]
        val newItem = (releaseCallback as ItemVector).items[offset + newIndex]
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }

    fun nextSequenceNumber(): Int {
        // Post-increment: the first call returns 0, the next 1; the lock keeps numbers distinct.
        synchronized(lock!!) { return position++ }
    }

    fun release() {
        val futures: ArrayList<SequencedFuture>
        synchronized(lock!!) {
            released = true
            // Copied so finish runs on each future after the lock is released.
            futures = ArrayList((pending as ItemStore<Int, SequencedFuture>).values())
            (pending as ItemStore<Int, SequencedFuture>).clear()
            if (releaseCallback as DispatchRunnable? != null) {
                val handler = releaseHandler as Handler
                handler.post(releaseCallback as DispatchRunnable)
                releaseCallback = null
                releaseHandler = null
            }
        }
        for (future in futures) {
            future.finish()
        }
    }

    fun complete(sequenceNumber: Int, result: Packet?) {
        synchronized(lock!!) {
            // An unknown or already completed number finds nothing here and is skipped.
            val future = (pending as ItemStore<Int, SequencedFuture>).remove(sequenceNumber)
            if (future != null) {
                val resultClass: Class<*> = result!!.javaClass
                // Only the exact class matches; otherwise the error is logged and the future gets
                // no result.
                if (CommandResult::class.java == resultClass) {
                    future.setResult(result)
                } else {
                    PlayerConfig.error("SequencedFutureManager", "Type mismatch, expected " + CommandResult::class.java.toString() + ", but was " + result.javaClass.toString())
                }
            }
            // When a callback waits and the last future is done, release runs; the lock is
            // reentrant, so this nested call does not block.
            if (releaseCallback as DispatchRunnable? != null && (pending as ItemStore<Int, SequencedFuture>).isEmpty()) {
                release()
            }
        }
    }
}
