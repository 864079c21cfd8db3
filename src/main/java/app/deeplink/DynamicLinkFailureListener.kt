/*
 * Reports a failed dynamic-link lookup to Crashlytics, together with a description of the intent
 * that started it. The message lists the intent's action, type, data string and extras, each only
 * when present. It then adds the messages of the exception and up to two causes, and the
 * exception's class name. The exception is kept as the cause of the logged Throwable. Failures
 * that are an UnknownHostException are not recorded.
 */
package app.deeplink

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException

class DynamicLinkFailureListener(
    val intent: Intent,
) : OnFailureListener {
    override fun onFailure(throwable: Exception) {
        var message = "Failed getting dynamic link with intent - "
        val contents = buildString {
            append("Intent content: \n")
            append(intent.action?.let { "Action = $it \n" }.orEmpty())
            append(intent.type?.let { "Type = $it \n" }.orEmpty())
            append(intent.dataString?.let { "DataString = $it \n" }.orEmpty())
            append(intent.extras?.let { "extras = $it \n" }.orEmpty())
        }
        message += contents
        message = buildString {
            append("TAG: DynamicLink")
            append(" ,")
            append(" message: ")
            append(message)
            append(" ,")
            append(" throwable message: ")
            // Messages of the throwable and up to two of its causes
            var currentThrowable: Throwable? = throwable
            var index = 0
            // index caps the walk at three levels, which also ends a cause chain that loops back
            // on itself.
            while (index < 3 && currentThrowable != null) {
                append(". ")
                append(currentThrowable.message.orEmpty())
                currentThrowable = currentThrowable.cause
                index++
            }
            append(" throwable class: ")
            append(throwable.javaClass.name)
        }
        val logError = Throwable(message, throwable)
        if (throwable !is UnknownHostException) {
            FirebaseCrashlytics.getInstance().recordException(logError)
        }
    }


}
