package app.home2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Tooltip shown on the home screen; tapping it runs the action listener with the tapped view.
 */
class HomeTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setOnActionClickListener(listener: (Any?) -> Any?) {
        setOnClickListener { view -> listener(view) }
    }
}
