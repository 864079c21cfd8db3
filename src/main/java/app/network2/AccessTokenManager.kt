package app.network2

import android.util.Log

/**
 * Shared static helpers (the callers reach them through this one name).
 */
object AccessTokenManager {

    /** Logs [message] at error level under [tag], with the exception's stack trace when given. */
    @JvmStatic
    fun logError(e: Throwable?, tag: String?, message: String?) {
        Log.e(tag, message ?: "", e)
    }
}
