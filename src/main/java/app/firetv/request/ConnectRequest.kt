/*
 * Request that connects through the playback client. execute posts DispatchTask 8, carrying this
 * request and the pending state, to the handler. It then arms PlaybackRequest's 3000 ms delayed
 * response.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import app.firetv.StatusCallback
import common.CrashlyticsLogger
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class ConnectRequest(
    val firePlaybackClient: FirePlaybackClient,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
    val callback: StatusCallback?,
) : PlaybackRequest(handler, 0) {
    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(8, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        // The kind is always 0 for this request.
        return "Connect(p=$kind)"
    }
}
