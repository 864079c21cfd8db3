/*
 * Device description whose defaults are read from Build when an instance is created;
 * noDeviceInstance keeps those defaults but sets id to NO_ID.
 */
package com.qualarel.zumba.firebase.model

import android.os.Build

data class DeviceMeta(
    var id: String? = null,
    var platform: String = "Android",
    var system_version: String = Build.VERSION.SDK_INT.toString(),
    var name: String = "${Build.MANUFACTURER} ${Build.MODEL}",
) {
    companion object {
        fun noDeviceInstance() = DeviceMeta(
            id = "NO_ID"
        )
    }
}
