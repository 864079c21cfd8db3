/*
 * A single runtime check of the device's Android API level.
 */
package com.qualarel.zumba.utils

import android.os.Build

object SystemVersionsUtils {
    @JvmStatic
    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
