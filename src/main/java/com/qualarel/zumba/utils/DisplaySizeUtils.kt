package com.qualarel.zumba.utils

import android.content.Context

object DisplaySizeUtils {

    /** Height of the display in pixels, as the floating download preview measures its drag against it. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
