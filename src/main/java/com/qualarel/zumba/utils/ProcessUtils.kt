/*
 * Decides whether code is running in the app's main process. It finds the current pid among
 * ActivityManager's running processes and compares that process's name with the package name.
 */
package com.qualarel.zumba.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.qualarel.zumba.App

class ProcessUtils {
    companion object {
        fun isInMainProcess(application: App): Boolean {
            val processName = getProcessName(application)
            val packageName = application.packageName
            // If the name cannot be found, the process is treated as the main one.
            return processName == null || processName == packageName
        }

        /**
         * Returns null when the service or the process list is missing, or when no entry has this
         * pid.
         */
        private fun getProcessName(context: Context): String? {
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningApps = am?.runningAppProcesses
            if (runningApps != null) {
                for (procInfo in runningApps) {
                    if (procInfo.pid == pid) {
                        return procInfo.processName
                    }
                }
            }
            return null
        }
    }
}
