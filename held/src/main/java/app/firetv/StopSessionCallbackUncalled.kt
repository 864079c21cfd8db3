/*
 * Handles the reply to a remote playback stop request. On error and on result alike it logs,
 * clears the adapter's mediaId and stops status polling, then reports internal error or success to
 * the PlaybackResult.
 */
package app.firetv

import android.os.Bundle
import androidx.mediarouter.media.MediaSessionStatus
import app.session.PlaybackResult
import app.util2.setStatusResult
import com.google.android.gms.common.api.Status
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

class StopSessionCallback(val adapter: RemoteRoutes, val resultCallback: PlaybackResult) :
    FirePlaybackClient.SessionActionCallback() {
    override fun onError(s: String?, i: Int, bundle: Bundle?) {
        super.onError(s, i, bundle)
        adapter.logger.debug("FireApiAdapter", "stop onError($s, $i, $bundle)")
        // Both branches reset the same adapter state in the same order, so after any stop reply
        // mediaId is null and polling has stopped before the result is reported.
        adapter.mediaId = null
        adapter.stopStatusPolling()
        setStatusResult(resultCallback, Status.RESULT_INTERNAL_ERROR)
    }

    override fun onResult(bundle: Bundle?, s: String?, sessionStatus: MediaSessionStatus?) {
        super.onResult(bundle, s, sessionStatus)
        adapter.logger.debug("FireApiAdapter", "stop onResult($bundle, $s, $sessionStatus)")
        adapter.mediaId = null
        adapter.stopStatusPolling()
        setStatusResult(resultCallback, Status.RESULT_SUCCESS)
    }
}
