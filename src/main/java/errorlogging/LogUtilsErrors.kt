package errorlogging

import android.util.Log
import common.LogUtils

/**
 * Writes an error line, with the throwable's stack trace when there is one.
 */
fun LogUtils.logError(tag: String, message: String?, throwable: Throwable?) {
    Log.e(tag, message.orEmpty(), throwable)
}
