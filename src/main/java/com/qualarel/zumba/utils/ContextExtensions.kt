/*
 * Resource and density helpers, where each Context version throws on a null receiver through !!.
 */
package com.qualarel.zumba.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context?.color(@ColorRes colorId: Int) = ContextCompat.getColor(this!!, colorId)


fun Context?.drawable(@DrawableRes drawableId: Int): Drawable = ContextCompat.getDrawable(this!!, drawableId)!!


@Dimension
fun Context?.dimensionPixelSize(@DimenRes dimenResId: Int) = this!!.resources.getDimensionPixelSize(dimenResId)

fun Context?.dpToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this!!.resources.displayMetrics)

/**
 * dpToPx() gives the pixels in one dp, so 4 dp at density 2.0 is 2.0 * 4 = 8.0.
 */
fun Context?.dpToPx(dp: Int): Float = dpToPx()*dp

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, so 3 dp at density 2.625 is 7.875 +
 * 0.5 = 8.375, which gives 8.
 */
fun Int.dpToPx(resources: Resources): Int = (this*resources.displayMetrics.density+0.5f).toInt()
