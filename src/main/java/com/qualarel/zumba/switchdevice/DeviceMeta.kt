/*
 * Describes the current device with its id, platform, SDK level and manufacturer-model name, taken
 * from android.os.Build.
 */
package com.qualarel.zumba.switchdevice

import android.os.Build

data class DeviceMeta(
        var id: String? = null,
        var platform: String = "Android",
        var system_version: String = Build.VERSION.SDK_INT.toString(),
        var name: String = Build.MANUFACTURER + " " + Build.MODEL
) {
    companion object {
        /**
         * Returns a placeholder with id "NO_ID" and the current device defaults.
         */
        fun noDeviceInstance(): DeviceMeta {
            return DeviceMeta("NO_ID")
        }
    }
}
