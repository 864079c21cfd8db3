/*
 * Request that pauses playback. execute posts DispatchTask 10 with this request and the pending
 * state to the handler. It then schedules PlaybackRequest's 3000 ms delayed response, and its kind
 * is fixed at 1.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import common.CrashlyticsLogger
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class PauseRequest(
    val firePlaybackClient: FirePlaybackClient,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
) : PlaybackRequest(handler, 1) {
    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(10, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        return "Pause(p=$kind)"
    }
}
