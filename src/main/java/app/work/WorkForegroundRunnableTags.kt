/*
 * Holds the WorkForegroundRunnable log tag, prefixed through WorkManager's Logger.
 */
package app.work

import androidx.work.Logger

abstract class WorkForegroundRunnableTags {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
    }
}
