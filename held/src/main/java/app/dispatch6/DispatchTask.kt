package app.dispatch6

import app.android.compat.PendingState
import app.firetv.request.ConnectRequest
import app.firetv.request.GetStatusRequest
import app.firetv.request.ItemCallback
import app.firetv.request.PauseRequest
import app.firetv.request.PendingRequest
import app.firetv.request.PlayRequest
import app.firetv.request.ResumeRequest
import app.firetv.request.SeekRequest
import app.firetv.request.SessionCallback
import app.perf.PerfSettingsCache
import app.results.StatusResults
import app.work.SerialExecutor
import com.google.android.gms.common.api.Status
import android.content.Context
import android.net.Uri

/**
 * Runs one of many unrelated actions chosen by kind. Target and payload are cast inside each
 * branch, so a mismatched pair fails with ClassCastException only when the task runs, not when it
 * is built.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val self = target as PendingState
                // Acts only if nothing has completed the state yet. The request's task is
                // cancelled before the state completes with null, and a second run does nothing.
                if (!self.completed) {
                    (payload as PendingRequest).task.cancel()
                    self.complete(null)
                }
            }
            8 -> {
                val self = target as ConnectRequest
                val pendingState = payload as PendingState
                self.client.startSession(
                    null,
                    SessionCallback(
                        self.resultSink,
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
                // No status can be requested without a session id. The state then completes with
                // null and the sink receives RESULT_INTERRUPTED instead.
                if (sessionId != null) {
                    val itemCallback = ItemCallback(
                        self.resultSink,
                        "getStatus",
                        self.logger,
                        self.handler,
                        self.playbackState,
                        self.resultCallback,
                        pendingState
                    )
                    // Kept on the request before getStatus is issued, so the request holds the
                    // same callback the client was given.
                    self.itemCallback = itemCallback
                    self.client.getStatus(
                        sessionId,
                        null,
                        itemCallback
                    )
                } else {
                    // The state completes before the interrupted status is delivered, in the same
                    // order as the seek branch.
                    pendingState.complete(null)
                    StatusResults.deliver(self.resultSink, Status.RESULT_INTERRUPTED)
                }
            }
            10 -> {
                val self = target as PauseRequest
                val pendingState = payload as PendingState
                self.client.pause(
                    null,
                    SessionCallback(
                        self.resultSink,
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
                self.client.play(
                    Uri.parse(self.mediaInfo.C),
                    self.mediaInfo.c,
                    self.metadata,
                    self.position,
                    null,
                    ItemCallback(
                        self.resultSink,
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
                self.client.resume(
                    null,
                    SessionCallback(
                        self.resultSink,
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
                // Same rule as getStatus: a missing session id ends with a null completion and
                // RESULT_INTERRUPTED rather than a seek.
                if (sessionId != null) {
                    self.client.seek(
                        sessionId,
                        self.position,
                        null,
                        ItemCallback(
                            self.resultSink,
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
                    StatusResults.deliver(self.resultSink, Status.RESULT_INTERRUPTED)
                }
            }
            26 -> {
                val task = target as Runnable
                val serialExecutor = payload as SerialExecutor
                try {
                    task.run()
                } finally {
                    // In finally, so the next queued task is scheduled even if this one throws;
                    // the exception still propagates.
                    serialExecutor.scheduleNext()
                }
            }
            // false asks JobScheduler not to reschedule this job.
            28 -> {
                val task = payload as Runnable
                val serialExecutor = target as SerialExecutor
                try {
                    task.run()
                } finally {
                    serialExecutor.scheduleNext()
                }
            }
            else -> {
                val self = target as PerfSettingsCache
                // Set at most once. A null context leaves the preferences null, so a later run
                // with a context can still create them.
                val context = payload as Context?
                if (self.sharedPreferences == null && context != null) {
                    self.sharedPreferences = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        Context.MODE_PRIVATE
                    )
                }
            }
        }
    }
}
