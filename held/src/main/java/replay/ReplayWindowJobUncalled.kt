/*
 * Collects recorded frames for a window around the call time. The window reaches from
 * lookBackSeconds (plus session.timeOffset ms) before now to lookAheadSeconds after, with negative
 * values clamped to zero. For example, with lookBack 10, lookAhead 5 and offset 0, the window is
 * now−10000 to now+5000 ms. The job waits 5000 ms, then launches a FrameCollectionTask.
 * session.fileManager must already be initialized, or reading it throws.
 */
package replay

import callbacks.FramesCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ReplayCallback
import recording.FrameCollectionTask

internal class ReplayWindowJob(
    private val session: ReplaySession,
    private val callback: ReplayCallback
) {
    suspend fun run() {
        val replayRequest = session.replayRequest
        val currentTime = System.currentTimeMillis()

        val lookBackSeconds = replayRequest.lookBackSeconds.coerceAtLeast(0L)
        val startTime = currentTime - (lookBackSeconds * 1000L + session.timeOffset)

        val lookAheadSeconds = replayRequest.lookAheadSeconds.coerceAtLeast(0L)
        val endTime = currentTime + (lookAheadSeconds * 1000L)

        // Wait until the look-ahead part of the window has been recorded
        val delayTimeMs = replayRequest.lookAheadSeconds.coerceAtLeast(0L) * 1000L
        delay(delayTimeMs)

        val fileManager = session.fileManager
        val framesCallback = FramesCallback(startTime, endTime, session, callback)
        fileManager.d.launch(block = FrameCollectionTask(fileManager, framesCallback, startTime, endTime))
    }
}
