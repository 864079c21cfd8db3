/*
 * Receives the outcome of a remote item action and passes it on. It logs a readable summary when a
 * logger is present and completes the pending state. It then forwards the raw data to both
 * optional listeners on the handler. Unless completed is true, it also sets a status on the
 * PlaybackResult. Success completes with the item status and sets RESULT_SUCCESS, while an error
 * completes with null and sets RESULT_INTERNAL_ERROR.
 */
package app.firetv.request

import android.os.Bundle
import android.os.Handler
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaSessionStatus
import app.android.compat.PendingState
import app.firetv.StatusCallback
import app.firetv.result.PlaybackResult
import app.firetv.status.ResultUtils
import common.CrashlyticsLogger
import app.util2.UiUtils
import com.google.android.gms.common.api.Status
import androidx.mediarouter.media.RemotePlaybackClient as FirePlaybackClient
import app.firetv.ItemStatusListener

internal class ItemCallback(
    val result: PlaybackResult,
    val logMessage: String,
    val logger: CrashlyticsLogger?,
    val handler: Handler,
    val stateListener: ItemStatusListener?,
    val resultCallback: StatusCallback?,
    val responseCallback: PendingState,
) : FirePlaybackClient.ItemActionCallback() {
    /**
     * When true, both callbacks leave the PlaybackResult untouched, but the pending state and
     * listeners are still notified.
     */
    var completed: Boolean = false

    override fun onResult(
        data: Bundle,
        sessionId: String,
        sessionStatus: MediaSessionStatus?,
        itemId: String,
        itemStatus: MediaItemStatus,
    ) {
        super.onResult(data, sessionId, sessionStatus, itemId, itemStatus)
        if (logger != null) {
            // Null when no session status arrived, and the log then prints null.
            val sessionState = sessionStatus?.let { UiUtils.describeSessionState(it.sessionState) }
            // Maps the playback state constants to names: for example 3 logs as buffering, and a
            // value outside 0..7, such as 9, logs as unknown(9).
            val playbackState =
                when (val state = itemStatus.playbackState) {
                    0 -> "pending"
                    1 -> "playing"
                    2 -> "paused"
                    3 -> "buffering"
                    4 -> "finished"
                    5 -> "canceled"
                    6 -> "invalidated"
                    7 -> "error"
                    else -> "unknown($state)"
                }
            val contentPosition = itemStatus.contentPosition
            val contentDuration = itemStatus.contentDuration
            logger.debug(
                "FirePlayback",
                "$logMessage onResult -> Session(id=$sessionId state=$sessionState) Playback(id=$itemId state=$playbackState pos=$contentPosition dur=$contentDuration)",
            )
        }
        // The pending state completes at once on the callback's thread, while the listeners below
        // run later on the handler.
        responseCallback.complete(itemStatus)
        // The item listener gets the full item status; the status callback gets only the data,
        // session id and session status.
        handler.post {
            stateListener?.invoke(data, sessionId, sessionStatus, itemId, itemStatus)
            resultCallback?.invoke(data, sessionId, sessionStatus)
        }
        if (!completed) {
            ResultUtils.setResult(result, Status.RESULT_SUCCESS)
        }
    }

    override fun onError(
        itemId: String?,
        errorCode: Int,
        error: Bundle?,
    ) {
        super.onError(itemId, errorCode, error)
        if (logger != null) {
            logger.debug(
                "FirePlayback",
                "$logMessage onError -> $itemId, $errorCode, $error",
            )
        }
        // Completes with null rather than an item status, which is how this differs from onResult.
        responseCallback.complete(null)
        // The listeners learn of the failure on the handler: the error data with no session or item status.
        handler.post {
            stateListener?.invoke(error, null, null, null, null)
            resultCallback?.invoke(error, null, null)
        }
        if (!completed) {
            ResultUtils.setResult(result, Status.RESULT_INTERNAL_ERROR)
        }
    }
}
