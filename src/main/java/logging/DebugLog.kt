package logging

import android.util.Log

/**
 * Debug and warning lines for the device log, each under a tag.
 */
object DebugLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Verbose diagnostics (timings, decoder steps) at debug level. */
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
