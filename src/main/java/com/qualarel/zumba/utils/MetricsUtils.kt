package com.qualarel.zumba.utils

import android.content.res.Resources

object MetricsUtils {
    /**
     * Height of the system status bar in pixels, read from the platform dimension; 0 when the
     * platform does not define it.
     */
    @JvmStatic
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
