/*
 * Static helpers for a custom view group that measure and place child views while accounting for
 * margins and the parent's padding. Margins are read from MarginLayoutParams, and any other params
 * type counts as zero margin. The outer-size and layout helpers read measured sizes, so they give
 * meaningful results after measureChildWithPadding (or another measure pass) has run. Views whose
 * visibility is View.GONE are skipped or count as zero size.
 */
package app.ui3

import android.view.View
import android.view.ViewGroup
import com.qualarel.zumba.widget.SettingsVersionItemLayout

object UiHelpers {
    /** Shows or hides a "new" badge under the view-visibility [mask] (UiViewHelpers.setVisibilityOrHide). */
    @JvmStatic
    fun styleBadge(view: View, mask: Int, show: Boolean) = UiViewHelpers.setVisibilityOrHide(view, mask, show)

    @JvmStatic
    fun getTopMargin(view: View): Int {
        val layoutParams = view.getLayoutParams()
        // Layout params without margins, including null params, give a top margin of 0.
        val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        return params?.topMargin ?: 0
    }

    @JvmStatic
    fun android.view.View.getOuterHeight(view: android.view.View = this): Int {
        // Visibility 8 is View.GONE, so such a view takes no space. For example, measured height
        // 40 with margins 4 and 6 returns 50.
        if (view.getVisibility() == 8) return 0
        val measuredHeight = view.getMeasuredHeight()
        val topMargin = getTopMargin(view)
        val v2 = (measuredHeight + topMargin)
        val layoutParams = view.getLayoutParams()
        val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        val v3 = (params?.bottomMargin ?: 0)
        return v2 + v3
    }

    @JvmStatic
    fun android.view.View.getOuterWidth(view: android.view.View = this): Int {
        // Same rule as getOuterHeight, but horizontal. For example, measured width 100 with left
        // and right margins of 8 returns 116.
        if (view.getVisibility() == 8) return 0
        val measuredWidth = view.getMeasuredWidth()
        val layoutParams = view.getLayoutParams()
        val left = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
        val v1 = (left?.leftMargin ?: 0)
        val v2 = (measuredWidth + v1)
        val layoutParams1 = view.getLayoutParams()
        val right = if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1 else null
        val v3 = (right?.rightMargin ?: 0)
        return v2 + v3
    }

    @JvmStatic
    fun layoutChildWithMargins(left: Int, top: Int, right: Int, child: View) {
        if (child.getVisibility() != View.GONE) {
            val x: Int
            // In RTL the child is placed from the right end of the span. For example, left 0,
            // right 300, marginStart 16 and measured width 100 give x = 184.
            if (child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                val width = (right - left)
                val layoutParams = child.getLayoutParams()
                val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                x = width - (params?.getMarginStart() ?: 0) - child.measuredWidth
            } else {
                val layoutParams = child.getLayoutParams()
                val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                x = (params?.getMarginStart() ?: 0) + left
            }
            // Only the top margin offsets y. The bottom edge follows from the measured height.
            val y = getTopMargin(child) + top
            child.layout(x, y, child.measuredWidth + x, child.measuredHeight + y)
        }
    }

    @JvmStatic
    fun SettingsVersionItemLayout.measureChildWithPadding(child: android.view.View, widthMeasureSpec: Int, widthUsed: Int, heightMeasureSpec: Int, parent: SettingsVersionItemLayout = this) {
        if (child.getVisibility() != 8) {
            val paddingLeft = parent.getPaddingLeft()
            val horizontalPadding = (parent.getPaddingRight() + paddingLeft)
            val layoutParams = child.getLayoutParams()
            val left = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            val withLeft = ((left?.leftMargin ?: 0) + horizontalPadding)
            val layoutParams1 = child.getLayoutParams()
            val right = if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1 else null
            // Parent padding, both child margins and widthUsed are passed as space already used,
            // so the child gets the rest. For example, a spec of 360 with padding 16+16, margins
            // 8+8 and widthUsed 0 leaves 312.
            val childMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    (right?.rightMargin ?: 0) + withLeft + widthUsed, child.getLayoutParams().width)
            val paddingTop = parent.getPaddingTop()
            val verticalPadding = (parent.getPaddingBottom() + paddingTop)
            val withTop = getTopMargin(child) + verticalPadding
            val layoutParams2 = child.getLayoutParams()
            val bottom = if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2 else null
            // Height uses vertical padding plus the top and bottom margins, with no extra used
            // amount.
            child.measure(childMeasureSpec,
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, (bottom?.bottomMargin ?: 0) + withTop, child.getLayoutParams().height))
        }
    }

}
