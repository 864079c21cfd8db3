/*
 * Sends error and warning logs to Firebase Crashlytics as non-fatal exceptions and forwards
 * logCrashlytics text to the Crashlytics log. Both report methods build one message from the tag,
 * the text, up to three messages from the cause chain and the throwable's class name. They then
 * wrap the original throwable as the cause. debug only reads DebugFlags.enabled.
 */
package common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.DebugFlags
import api.error.Logger2
import java.net.UnknownHostException

class CrashlyticsLogger : Logger2 {

    override fun debug(tag: String, message: String) {
        DebugFlags.enabled
    }

    override fun error(tag: String, message: String, throwable: Throwable?) {
        var errorMessage = "TAG: " + tag + " , message: " + message + " , throwable message: "
        if (throwable != null) {
            // Collects the messages of the throwable and up to two of its causes
            var current: Throwable? = throwable
            var result = ""
            var depth = 0
            while (depth < 3 && current != null) {
                // For a throwable "read failed" caused by "timeout", result becomes ". read
                // failed. timeout"; a null message adds just ". ".
                result = result + ". " + current.message.orEmpty()
                current = current.cause
                depth++
            }
            errorMessage = errorMessage + result + " throwable class: " + throwable.javaClass.name
        }

        val exception = Throwable(errorMessage, throwable)
        DebugFlags.enabled

        // Failures that are an UnknownHostException, or any subclass of it, are not recorded; a
        // null throwable is still recorded.
        if (throwable !is UnknownHostException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        exception.message
    }

    /**
     * Same steps as error, so warnings reach Crashlytics the same way.
     */
    override fun warning(tag: String, message: String, throwable: Throwable?) {
        var errorMessage = "TAG: " + tag + " , message: " + message + " , throwable message: "
        if (throwable != null) {
            // Collects the messages of the throwable and up to two of its causes
            var current: Throwable? = throwable
            var result = ""
            var depth = 0
            while (depth < 3 && current != null) {
                result = result + ". " + current.message.orEmpty()
                current = current.cause
                depth++
            }
            errorMessage = errorMessage + result + " throwable class: " + throwable.javaClass.name
        }

        val exception = Throwable(errorMessage, throwable)
        DebugFlags.enabled

        if (throwable !is UnknownHostException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        exception.message
    }

    override fun logCrashlytics(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
