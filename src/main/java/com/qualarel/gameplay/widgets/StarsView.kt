/*
 * Lays out starsCount ProgressIconView children in a row and fills them from a single fraction.
 * The constructor reads colours, count, initial progress, spacing and stroke width from styled
 * attributes, builds the icons, and then applies the progress. Later writes to progress or
 * normalizedProgress refill the icons at once. The score screen animates progress using
 * fillInterpolator.
 */
package com.qualarel.gameplay.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import dimens.dpToPx
import kotlin.math.min
import pose.ProgressIconView
import res.R

class StarsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val fillInterpolator = AccelerateInterpolator()

    @ColorInt
    private val backgroundColor: Int

    @ColorInt
    private val fillColor: Int

    @ColorInt
    private val strokeColor: Int

    private val strokeWidth: Float

    val starsCount: Int

    /**
     * Fraction from 0 to 1 of all stars together; each write refills the icons.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            setProgressOnStars(value)
        }

    var normalizedProgress: Float = 0f
        set(value) {
            field = value
            // Takes a count of stars instead: 1.5 with three stars sets progress to 0.5.
            progress = value / starsCount
        }

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        gravity = Gravity.CENTER
        var sidePadding = 0
        // Attributes are read by index within R.styleable.StarsView; when absent, the defaults are
        // 3 stars, 0 progress and a 1 dp stroke.
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.StarsView, 0, 0)

        try {
            backgroundColor = a.getColor(0, Color.TRANSPARENT)
            fillColor = a.getColor(1, 0xFFFFFFFF.toInt())
            strokeColor = a.getColor(5, 0xFFFFFFFF.toInt())
            starsCount = a.getInt(4, 3)
            progress = a.getFloat(3, 0f)
            sidePadding = a.getDimensionPixelSize(2, 0)
            strokeWidth = a.getDimensionPixelSize(6,
                    dpToPx(1, a.resources).toInt()).toFloat()
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle()
        }

        (0 until starsCount).forEach {
            val icon = ProgressIconView(context)
            icon.bgColor = backgroundColor
            icon.fillColor = fillColor
            icon.strokeColor = strokeColor
            icon.strokeWidth = strokeWidth

            val lp = LayoutParams(context, attrs)

            // Padding goes only between icons: the first has no start margin and the last no end
            // margin.
            lp.marginStart = if (it == 0) 0 else sidePadding
            lp.marginEnd = if (it == starsCount - 1) 0 else sidePadding
            addView(icon, lp
            )
        }

        // Needed because the progress set inside the try ran before any icon existed, so it
        // updated nothing.
        setProgressOnStars(progress)
    }

    private fun setProgressOnStars(progress: Float) {
        // Each icon gets the part of the scaled value past its index, capped at 1: progress 0.5
        // with 3 stars gives 1.5, so the icons get 1, 0.5 and -0.5.
        val normalizedProgress = progress * starsCount
        for (i in 0 until childCount) {
            val starProgress = min(normalizedProgress - i, 1f)
            (getChildAt(i) as ProgressIconView).fillProgress = starProgress
        }
    }

    companion object {
        internal const val ZERO_VALUE = 0
    }
}
