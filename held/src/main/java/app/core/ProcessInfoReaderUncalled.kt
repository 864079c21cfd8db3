/*
 * Builds a list of the running processes that share this app's uid, each as a Be.D_2 with its
 * process name, pid, importance and whether its name matches the app's own process name.
 */
package app.core

import android.app.ActivityManager
import android.content.Context

// Referenced by no file; moved here whole, verbatim.
abstract class ProcessInfoReader {

    companion object {
        val kindZero = Be.u_2(0)
        val kindOne = Be.u_2(1)

        fun listSameUidProcesses(context: Context): ArrayList<Be.D_2> {
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // With no activity manager, or no process list, the result is an empty list rather
            // than null.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            return ArrayList(
                (activityManager?.runningAppProcesses.orEmpty())
                    .filterNotNull()
                    .filter { it.uid == uid }
                    .map { Be.D_2(it.processName, it.pid, it.importance, it.processName == processName) }
            )
        }
    }
}
