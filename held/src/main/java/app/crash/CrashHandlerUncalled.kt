/*
 * Serves as a thread's uncaught-exception handler. It searches the throwable and its causes for a
 * stack frame that UiHelpers.isFacebookStackFrame accepts, and if it finds one it records feature
 * usage and sends a crash report. It then passes the crash on to the wrapped default handler.
 */
package app.crash

import app.action.Action
import app.report.ErrorReport
import app.response.ResponseKind
import app.ui.UiHelpers
import app.ui.playlist.PlaylistUiUtils

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(
        t: Thread,
        e: Throwable
    ) {
        e?.let {
            var current: Throwable? = it
            var previous: Throwable? = null

            // Walk the cause chain and report once on the first matching frame
            outer@ while (current != null && current !== previous) {
                for (element in current.stackTrace) {
                    if (UiHelpers.isFacebookStackFrame(element)) {
                        PlaylistUiUtils.recordFeatureUsage(e)
                        ErrorReport.create(it, ResponseKind.CrashReport)
                            .send()
                        // break@outer ends both the frame loop and the cause loop, so later frames
                        // or causes that also match send nothing more.
                        break@outer
                    }
                }
                previous = current
                current = current.cause
            }
        }

        // This call runs whether or not a report was sent; when defaultHandler is null, the crash
        // goes no further here.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashHandler? = null
        val logger = Action(13)
    }
}
