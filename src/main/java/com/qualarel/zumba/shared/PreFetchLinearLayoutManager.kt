/*
 * A vertical layout manager that asks RecyclerView to lay out extra pixels beyond the viewport, so
 * rows below the fold are built before they scroll in.
 */
package com.qualarel.zumba.shared

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView

class PreFetchLinearLayoutManager(context: Context) : MyLinearLayoutManager(context, RecyclerView.VERTICAL) {

    private val screenHeight: Int

    init {
        val metrics = DisplayMetrics()
        val windowManager = context
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        val size = Point()
        val display = windowManager.defaultDisplay
        display.getSize(size)

        // Read once at construction, so a later rotation or resize does not change it.
        screenHeight = size.y
    }

    // lays out one extra screen height of items beyond the visible area
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Any value that is not positive is reported as zero extra space.
        return if (screenHeight > 0) screenHeight else 0
    }
}
