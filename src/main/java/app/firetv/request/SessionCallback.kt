/*
 * Receives the outcome of a remote session action and sets a status on the PlaybackResult. It logs
 * a summary when a logger is present, completes the pending state with null, then notifies the
 * status callback on the handler. Success sends the bundle, session id and status through a
 * PendingTask built on this holder. Errors post the callback directly with null session data.
 * Unlike ItemCallback it has no completed flag, so both outcomes set the result status.
 */
package app.firetv.request

import android.os.Bundle
import android.os.Handler
import androidx.mediarouter.media.MediaSessionStatus
import app.analytics.PendingTask
import app.android.compat.PendingState
import app.firetv.StatusCallback
import app.firetv.result.PlaybackResult
import app.firetv.status.ResultUtils
import app.routes.RouteCallbackHolder
import common.CrashlyticsLogger
import app.util2.UiUtils
import com.google.android.gms.common.api.Status
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient

internal class SessionCallback(
    val result: PlaybackResult,
    val logMessage: String,
    val logger: CrashlyticsLogger?,
    val handler: Handler,
    val callback: StatusCallback?,
    val responseCallback: PendingState,
) : FirePlaybackClient.SessionActionCallback(), RouteCallbackHolder {
    /** The session result goes on to the request's status callback (PendingTask kind 9 calls it on the main thread). */
    override val onRouteEvent: StatusCallback? get() = callback

    override fun onResult(
        bundle: Bundle,
        sessionId: String,
        sessionStatus: MediaSessionStatus?,
    ) {
        super.onResult(bundle, sessionId, sessionStatus)
        // Read once into a local so the null check and the call below use the same value.
        val logger = logger
        if (logger != null) {
            // Null when no session status arrived.
            val uiState = sessionStatus?.let { UiUtils.describeSessionState(it.sessionState) }
            logger.debug(
                "FirePlayback",
                "$logMessage onResult -> Session(id=$sessionId state=$uiState)",
            )
        }
        // Completes with null on success as on error, so the pending state alone does not show
        // which one happened.
        responseCallback.complete(null)
        handler.post(
            PendingTask(this, bundle, sessionId, sessionStatus),
        )
        // Set after the completion and the post, so the result becomes success only once both are
        // done.
        ResultUtils.setResult(result, Status.RESULT_SUCCESS)
    }

    override fun onError(
        sessionId: String?,
        errorCode: Int,
        bundle: Bundle?,
    ) {
        super.onError(sessionId, errorCode, bundle)
        val logger = logger
        if (logger != null) {
            logger.debug(
                "FirePlayback",
                "$logMessage onError($sessionId, $errorCode, $bundle)",
            )
        }
        responseCallback.complete(null)
        // The status callback learns of the failure on the handler: the error data with no session status.
        handler.post { callback?.invoke(bundle, null, null) }
        // Set on every error, with no completed check as in ItemCallback.
        ResultUtils.setResult(result, Status.RESULT_INTERNAL_ERROR)
    }
}
