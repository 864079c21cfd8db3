/*
 * Request that queries status for a session. execute posts DispatchTask 9 with this request and
 * the pending state, then schedules PlaybackRequest's delayed response. Unlike the other requests,
 * its kind comes from the caller.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import app.firetv.StatusCallback
import common.CrashlyticsLogger
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient
import app.firetv.ItemStatusListener

internal class GetStatusRequest(
    val firePlaybackClient: FirePlaybackClient,
    val sessionId: String?,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
    val playbackState: ItemStatusListener?,
    val resultCallback: StatusCallback?,
    kind: Int,
) : PlaybackRequest(handler, kind) {
    /**
     * Null until assigned; nothing in this class reads or writes it.
     */
    var itemCallback: ItemCallback? = null

    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(9, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        return "GetStatus(p=$kind)"
    }
}
