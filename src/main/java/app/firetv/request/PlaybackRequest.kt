/*
 * Base for the playback requests, each holding a handler, a kind and its own PlaybackResult.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import app.firetv.result.PlaybackResult

internal abstract class PlaybackRequest(
    private val handler: Handler,
    val kind: Int,
) {
    val result = PlaybackResult(null, 0)

    abstract fun execute(responseCallback: PendingState)

    /**
     * Queues DispatchTask 7 on the handler to run 3000 ms later; every subclass calls it right
     * after posting its own task.
     */
    fun postDelayedResponse(responseCallback: PendingState) {
        handler.postDelayed(
            DispatchTask(7, responseCallback, this),
            3000,
        )
    }
}
