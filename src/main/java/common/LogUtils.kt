package common

import config.DebugFlags

/**
 * Logging entry points. Output is stripped in this build; only the debug flag is read.
 */
class LogUtils {
    companion object {

        @JvmStatic
        fun logDebug(tag: String, message: String?) {
            // Null messages skip even the flag read.
            if (message != null) {
                DebugFlags.enabled
            }
        }

        @JvmStatic
        fun logLazy(tag: String, lazyMessage: () -> String?) {
            // The lambda always runs, even though nothing is written.
            val message = lazyMessage()
            if (message != null) {
                DebugFlags.enabled
            }
        }
    }
}
