/*
 * Reports the reply to a remote playback end-session request to a PlaybackResult. Any error reply
 * becomes an internal-error status and any result reply becomes success, and each is logged
 * through the adapter's logger.
 */
package app.firetv

import android.os.Bundle
import androidx.mediarouter.media.MediaSessionStatus
import app.session.PlaybackResult
import app.util2.setStatusResult
import com.google.android.gms.common.api.Status
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

/**
 * Callback for ending the session.
 */
class EndSessionCallback(val adapter: RemoteRoutes, val resultCallback: PlaybackResult) :
    FirePlaybackClient.SessionActionCallback() {
    override fun onError(s: String?, i: Int, bundle: Bundle?) {
        super.onError(s, i, bundle)
        adapter.logger.debug("FireApiAdapter", "endSession onError($s, $i, $bundle)")
        // The message, code and bundle are only logged, so the caller sees one internal-error
        // status whatever failed.
        setStatusResult(resultCallback, Status.RESULT_INTERNAL_ERROR)
    }

    override fun onResult(bundle: Bundle?, s: String?, sessionStatus: MediaSessionStatus?) {
        super.onResult(bundle, s, sessionStatus)
        adapter.logger.debug("FireApiAdapter", "endSession onResult($bundle, $s, $sessionStatus)")
        setStatusResult(resultCallback, Status.RESULT_SUCCESS)
    }
}
