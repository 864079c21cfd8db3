/*
 * Runs one deferred playback operation, chosen by an integer kind, as a Runnable. For each kind,
 * run casts the target to that kind's request class and the payload to the PendingState. Kind 7
 * settles that state itself. The other kinds pass the request's result, a label, its logger, its
 * handler and the pending state into a SessionCallback or ItemCallback for the client. Every
 * client call passes null in the argument just before that callback.
 */
package app.dispatch6

import app.android.compat.PendingState
import app.firetv.request.ConnectRequest
import app.firetv.request.GetStatusRequest
import app.firetv.request.ItemCallback
import app.firetv.request.PauseRequest
import app.firetv.request.PlaybackRequest as PendingRequest
import app.firetv.request.PlayRequest
import app.firetv.request.ResumeRequest
import app.firetv.request.SeekRequest
import app.firetv.request.SessionCallback
import app.firetv.status.ResultUtils as StatusResults
import com.google.android.gms.common.api.Status
import android.content.Context
import android.net.Uri

/**
 * The kind must be 7 through 13, or run throws IllegalArgumentException; a target or payload of
 * the wrong type, or null, fails at its cast.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 7 cancels a pending request: while completed is false it marks the request
            // result canceled and then completes with null, and it skips both steps once completed
            // is true.
            7 -> {
                val self = target as PendingState
                if (!self.completed) {
                    StatusResults.setResult((payload as PendingRequest).result, Status.RESULT_CANCELED)
                    self.complete(null)
                }
            }
            8 -> {
                val self = target as ConnectRequest
                val pendingState = payload as PendingState
                // Starting a session needs no session id, so unlike getStatus and seek there is no
                // null guard here; the request's own callback is handed to the SessionCallback.
                self.firePlaybackClient.startSession(
                    null,
                    SessionCallback(
                        self.result,
                        "startSession",
                        self.logger,
                        self.handler,
                        self.callback,
                        pendingState
                    )
                )
            }
            9 -> {
                val self = target as GetStatusRequest
                val sessionId = self.sessionId
                val pendingState = payload as PendingState
                // With no session id there is nothing to query, so the pending state is completed
                // first and the result is then marked interrupted, the reverse of the cancel
                // branch's order.
                if (sessionId != null) {
                    val itemCallback = ItemCallback(
                        self.result,
                        "getStatus",
                        self.logger,
                        self.handler,
                        self.playbackState,
                        self.resultCallback,
                        pendingState
                    )
                    // The ItemCallback is stored on the request before getStatus is issued, so the
                    // request holds the same object the client reports to.
                    self.itemCallback = itemCallback
                    self.firePlaybackClient.getStatus(
                        sessionId,
                        null,
                        itemCallback
                    )
                } else {
                    pendingState.complete(null)
                    StatusResults.setResult(self.result, Status.RESULT_INTERRUPTED)
                }
            }
            10 -> {
                val self = target as PauseRequest
                val pendingState = payload as PendingState
                // Pause and resume pass null where connect passes the request callback, so only
                // the result, logger, handler and pending state reach the SessionCallback.
                self.firePlaybackClient.pause(
                    null,
                    SessionCallback(
                        self.result,
                        "pause",
                        self.logger,
                        self.handler,
                        null,
                        pendingState
                    )
                )
            }
            11 -> {
                val self = target as PlayRequest
                // Play takes no session id: the content id string is parsed into a Uri and sent
                // with the content type, metadata bundle and start position, and the payload is
                // cast only inside the ItemCallback argument.
                self.firePlaybackClient.play(
                    Uri.parse(self.mediaInfo.contentId),
                    self.mediaInfo.contentType,
                    self.metadataBundle,
                    self.position,
                    null,
                    ItemCallback(
                        self.result,
                        "play",
                        self.logger,
                        self.handler,
                        self.infoCallback,
                        self.callback,
                        payload as PendingState
                    )
                )
            }
            12 -> {
                val self = target as ResumeRequest
                val pendingState = payload as PendingState
                self.firePlaybackClient.resume(
                    null,
                    SessionCallback(
                        self.result,
                        "resume",
                        self.logger,
                        self.handler,
                        null,
                        pendingState
                    )
                )
            }
            13 -> {
                val self = target as SeekRequest
                val sessionId = self.sessionId
                val pendingState = payload as PendingState
                // Seek follows getStatus: a missing session id completes the pending state and
                // marks the result interrupted without calling the client.
                if (sessionId != null) {
                    self.firePlaybackClient.seek(
                        sessionId,
                        self.position,
                        null,
                        ItemCallback(
                            self.result,
                            "seek",
                            self.logger,
                            self.handler,
                            self.infoCallback,
                            self.callback,
                            pendingState
                        )
                    )
                } else {
                    pendingState.complete(null)
                    StatusResults.setResult(self.result, Status.RESULT_INTERRUPTED)
                }
            }
            else -> throw IllegalArgumentException("DispatchTask kind $kind")
        }
    }
}
