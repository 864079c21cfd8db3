package com.qualarel.zumba.utils

import android.view.View
import androidx.core.view.ViewCompat

object ElevationUtil {
    /**
     * Raises [toolbar] to [elevation] pixels while [scrollingView] is scrolled away from its top,
     * and lays it flat again once the top is back in view.
     */
    @JvmStatic
    fun setElevationOnScroll(scrollingView: View, toolbar: View, elevation: Int) {
        val update = {
            ViewCompat.setElevation(toolbar, if (scrollingView.canScrollVertically(-1)) elevation.toFloat() else 0f)
        }
        scrollingView.setOnScrollChangeListener { _, _, _, _, _ -> update() }
        update()
    }
}
