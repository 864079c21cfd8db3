/*
 * Request that resumes playback. execute posts DispatchTask 12 with this request and the pending
 * state, then schedules PlaybackRequest's 3000 ms delayed response. Its kind is 2, the same value
 * PlayRequest uses.
 */
package app.firetv.request

import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import common.CrashlyticsLogger
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class ResumeRequest(
    val firePlaybackClient: FirePlaybackClient,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
) : PlaybackRequest(handler, 2) {
    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(12, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        return "Resume(p=$kind)"
    }
}
