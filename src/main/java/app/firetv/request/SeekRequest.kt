/*
 * Request that seeks to a position within a session, reporting through an optional item listener
 * and status callback. execute posts DispatchTask 13 with this request and the pending state, then
 * schedules PlaybackRequest's delayed response.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import app.firetv.ItemStatusListener
import app.firetv.StatusCallback
import common.CrashlyticsLogger
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class SeekRequest(
    val firePlaybackClient: FirePlaybackClient,
    val sessionId: String?,
    val position: Long,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
    val infoCallback: ItemStatusListener?,
    val callback: StatusCallback?,
) : PlaybackRequest(handler, 3) {
    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(13, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        // Shows the target position with the kind, which is fixed at 3.
        return "Seek($position, p=$kind)"
    }
}
