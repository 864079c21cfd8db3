package dimens

import android.content.res.Resources
import android.util.TypedValue

/**
 * Pixels for dp density-independent pixels, unrounded.
 */
fun dpToPx(dp: Int, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * Pixels for a fractional dp value, unrounded.
 */
fun floatDpToPx(dp: Float, resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
