package com.qualarel.zumba.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.Window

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

    /**
     * Height of the status bar in pixels as the window shows it: the top of the window's visible
     * frame, so 0 before the window is laid out.
     */
    @JvmStatic
    fun getStatusBarHeight(window: Window): Float {
        val frame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.top.toFloat()
    }
}
