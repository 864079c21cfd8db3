package app.diagnostics

import android.util.Log

/**
 * Writes diagnostics of the activity tracker to logcat. Levels follow the usual numbering
 * (10 debug, 20 info, 30 warning, 40 error, 50 critical).
 */
class DiagnosticLogger(private val tag: String = "Diagnostics") {

    fun write(level: Int, message: String) {
        val priority = when {
            level >= 40 -> Log.ERROR
            level >= 30 -> Log.WARN
            level >= 20 -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, message)
    }

    companion object {
        @JvmStatic
        fun log(logger: DiagnosticLogger, message: String, detail: String, stackTrace: String, level: Int) {
            val text = StringBuilder(message)
            if (detail.isNotEmpty()) text.append(": ").append(detail)
            if (stackTrace.isNotEmpty()) text.append('\n').append(stackTrace)
            logger.write(level, text.toString())
        }
    }
}
