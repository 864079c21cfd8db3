package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The sides of a view that take the system bars' insets as extra padding. */
class InsetSides {
    var left = false
    var top = false
    var right = false
    var bottom = false
}

/** Adds the system bars' insets to this view's own padding on the chosen [sides], on every insets pass. */
fun View.applyInsetsPadding(sides: InsetSides.() -> Unit) {
    val chosen = InsetSides().apply(sides)
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            left + (if (chosen.left) bars.left else 0),
            top + (if (chosen.top) bars.top else 0),
            right + (if (chosen.right) bars.right else 0),
            bottom + (if (chosen.bottom) bars.bottom else 0),
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
