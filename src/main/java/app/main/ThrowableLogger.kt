/*
 * Builds one text from a tag, a message and up to three levels of exception messages. It wraps the
 * given throwable in a new Throwable carrying that text and records it, except when the throwable
 * is an UnknownHostException. LOGGER is a shared instance.
 */
package app.main

import app.logging.recordThrowable
import java.net.UnknownHostException

class ThrowableLogger : (String, String?, Throwable?) -> Unit {

    companion object {

        val LOGGER = ThrowableLogger()
    }

    override fun invoke(tag: String, message: String?, throwable: Throwable?) {
        // A null message is appended as the text "null".
        var text = StringBuilder("TAG: ").append(tag).append(" , message: ")
            .append(message).append(" , throwable message: ").toString()
        // With a null throwable, the text ends at "throwable message: ", the wrapper has no cause,
        // and it is still recorded.
        if (throwable != null) {
            // Collects the messages of up to three levels of causes.
            var causeMessages = ""
            var i = 0
            var cause: Throwable? = throwable
            while (i < 3 && cause != null) {
                causeMessages = causeMessages + ". " + cause.message.orEmpty()
                cause = cause.cause
                i++
            }
            text = text + causeMessages + " throwable class: " + throwable.javaClass.name
        }
        val error = Throwable(text, throwable)
        if (throwable !is UnknownHostException) {
            recordThrowable(error, "throwable", error)
        }
    }
}
