/*
 * Request that starts a MediaInfo with a metadata bundle at a start position, reporting through an
 * optional item listener and status callback. execute posts DispatchTask 11 with this request and
 * the pending state, then schedules PlaybackRequest's delayed response.
 */
package app.firetv.request

import android.os.Bundle
import android.os.Handler
import app.android.compat.PendingState
import app.dispatch6.DispatchTask
import app.firetv.ItemStatusListener
import app.firetv.StatusCallback
import common.CrashlyticsLogger
import com.google.android.gms.cast.MediaInfo
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class PlayRequest(
    val firePlaybackClient: FirePlaybackClient,
    val mediaInfo: MediaInfo,
    val metadataBundle: Bundle,
    val position: Long,
    val handler: Handler,
    val logger: CrashlyticsLogger?,
    val infoCallback: ItemStatusListener?,
    val callback: StatusCallback?,
) : PlaybackRequest(handler, 2) {
    override fun execute(responseCallback: PendingState) {
        handler.post(
            DispatchTask(11, this, responseCallback),
        )
        postDelayedResponse(responseCallback)
    }

    override fun toString(): String {
        // Shows the start position and the kind, e.g. Play(5000, p=2) for position 5000.
        return "Play($position, p=$kind)"
    }
}
