/*
 * Helpers for custom ViewGroup measuring and layout. Margins come from MarginLayoutParams, or 0
 * for other params. Children are measured with padding, margins and used space taken off the
 * parent spec, and placed from a start offset that is mirrored in RTL. GONE children are skipped
 * when measuring, report zero size with margins, and are not laid out, so callers can measure, add
 * up sizes and place children without checking visibility.
 */
package com.qualarel.zumba.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * invisibleMode lets callers hide with INVISIBLE instead of the default GONE.
 */
fun View.setVisible(isVisible: Boolean = true, invisibleMode: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else invisibleMode
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * child.layoutParams must be non-null. getChildMeasureSpec takes the summed padding, left/right or
 * top/bottom margins and used space off the parent spec size.
 */
fun ViewGroup.safeMeasureChild(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
    if (child.visibility != View.GONE) {
        child.measure(
                ViewGroup.getChildMeasureSpec(
                        parentWidthMeasureSpec,
                        paddingLeft + paddingRight + child.marginLeft + child.marginRight + widthUsed,
                        child.layoutParams.width
                ),
                ViewGroup.getChildMeasureSpec(
                        parentHeightMeasureSpec,
                        paddingTop + paddingBottom + child.marginTop + child.marginBottom + heightUsed,
                        child.layoutParams.height
                )
        )
    }
}

val View.marginLeft
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

val View.marginRight
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

val View.marginTop
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

val View.marginBottom
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

val View.marginStart
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

val View.marginEnd
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0

val View.layoutRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL

val View.measuredWidthWithMargins
    get() = if (visibility == View.GONE) 0 else measuredWidth + marginLeft + marginRight

val View.measuredHeightWithMargins
    get() = if (visibility == View.GONE) 0 else measuredHeight + marginTop + marginBottom

fun View.layoutView(start: Int, top: Int, parentWidth: Int) {
    if (visibility == View.GONE) return
    // In RTL, start counts from the right edge: parentWidth 500, start 20, marginStart 8 and
    // measuredWidth 100 give left 372 and right 472, which is 500-20-8.
    val left =  if (layoutRtl) parentWidth - start - marginStart - measuredWidth
                else start + marginStart
    val topWithMargin = top + marginTop
    this.layout(left, topWithMargin, left + measuredWidth, topWithMargin + measuredHeight)
}
