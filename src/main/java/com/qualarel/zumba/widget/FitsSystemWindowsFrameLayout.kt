package com.qualarel.zumba.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

class FitsSystemWindowsFrameLayout (context: Context, attrs: AttributeSet?) : FrameLayout (context, attrs, 0) {

    private val lastInsets = Rect()
    private val appliedInsets = Rect()

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Re-apply the last known insets so that newly added children get them too
        appliedInsets.set(lastInsets)
        // A copy is passed so lastInsets keeps its values if the call changes the rect.
        super.fitSystemWindows(appliedInsets)
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        lastInsets.set(insets)
        super.fitSystemWindows(insets)
        // Returning false reports the insets as not consumed.
        return false
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Every child receives the same insets, regardless of what the others consume
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.dispatchApplyWindowInsets(insets)
        }
        // Handing back the insets unchanged means this layout consumes none of them.
        return insets
    }
}
