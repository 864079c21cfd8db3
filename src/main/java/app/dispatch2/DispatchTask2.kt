/*
 * Runs a task picked by an integer tag, and only tag 7 has one: it blocks on a Future for a
 * MediaController and stores the result on a VideoSession. If the Future fails, it builds a
 * message from the failure's causes and sends it to CrashReporter. Other tags do nothing.
 */
package app.dispatch2

import androidx.media3.session.MediaController
import app.factory2.VideoSession
import app.reporting.CrashReporter
import app.text.NullSafeStrings
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import text.TextJoiner


/** Runs one of several small tasks, chosen by [tag], on the two objects it was given. */
class DispatchTask2(val tag: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (tag) {
            7 -> {
                val future = second as Future<*>
                // Starts as null so that the session still gets a null controller when get()
                // fails.
                var controller: MediaController? = null
                try {
                    controller = future.get() as MediaController?
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // This fallback message is kept only when the ExecutionException has no cause.
                    var message = "TAG: VideoSession , message: Media3 controller failed , throwable message: "
                    if (cause != null) {
                        var causes = ""
                        var current: Throwable? = cause
                        var depth = 0
                        // Collects the messages of at most three nested causes.
                        while (depth < 3 && current != null) {
                            causes = TextJoiner.join(causes, ". ", NullSafeStrings.orEmpty(current.message))
                            current = current.cause
                            depth++
                        }
                        // The final message joins the collected cause messages with the class name
                        // of the outermost cause.
                        message = TextJoiner.join(
                            "TAG: VideoSession , message: Media3 controller failed , throwable message: ",
                            causes,
                            " throwable class: ",
                            cause.javaClass.name
                        )
                    }
                    // The original cause is passed in so the recorded failure keeps its cause
                    // chain.
                    val failure = Throwable(message, cause)
                    // Unknown-host failures are not reported.
                    if (cause !is UnknownHostException) {
                        CrashReporter.record(failure, "throwable", failure)
                    }
                }
                (first as VideoSession).mediaController = controller
            }
        }
    }
}
