/*
 * Limits the height this frame layout may measure to, based on the window or display height. In
 * portrait on a non-TV device the limit is 75% of that height, and in landscape or on TV it is the
 * full height. The incoming spec is replaced only when its size is over the limit, and the
 * replacement always uses AT_MOST mode.
 */
package com.qualarel.zumba.widget

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import device.isRunningOnTV

class MaxHeightFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // API 30 and later read the current window bounds, and older versions read the default
        // display size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            point.x = bounds.width()
            point.y = bounds.height()
        } else {
            windowManager.defaultDisplay.getSize(point)
        }
        val heightLimit = point.y
        // For example, a height of 2000 px gives a portrait limit of 1500 px.
        val maxHeight = (0.75 * heightLimit).toInt()
        val orientation = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The TV check runs only when the context is itself an Activity; any other context skips
        // it.
        val activity = context as? Activity
        if (orientation || (activity != null && activity.isRunningOnTV())) {
            if (View.MeasureSpec.getSize(heightMeasureSpec) > heightLimit) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightLimit, View.MeasureSpec.AT_MOST)
            }
        } else if (View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
