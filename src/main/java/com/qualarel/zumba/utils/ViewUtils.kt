/*
 * Returns a view's top edge in screen coordinates; on API 19 and lower the status bar height is
 * subtracted first.
 */
package com.qualarel.zumba.utils

import android.content.Context
import android.os.Build
import android.view.View

object ViewUtils {

    fun getViewTopHeight(view: View, context: Context): Int {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        return if (Build.VERSION.SDK_INT <= 19) viewLocation[1] - MetricsUtils.getStatusBarHeight(context.resources) else viewLocation[1]
    }
}
