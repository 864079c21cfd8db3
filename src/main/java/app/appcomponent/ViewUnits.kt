package app.appcomponent

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** This many dp in pixels on [resources]' display. */
fun Int.dp(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics)

/** The colour resource [id] for this context's theme. */
fun Context.colorOf(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
