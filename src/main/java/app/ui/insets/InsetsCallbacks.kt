package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Window insets listeners of a screen ([owner]); [kind] selects the view's handling.
 * 3: the video playlist details header container: its content starts below the status bar, so its
 * top padding is the system bars' top inset, or [statusBarHeight] (the status_bar_height dimension)
 * when the window reports none. The insets are passed on unchanged.
 */
class InsetsCallbacks(
    private val owner: Any,
    private val statusBarHeight: Int,
    private val kind: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            3 -> {
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                view.updatePadding(top = if (top > 0) top else statusBarHeight)
            }
            else -> throw IllegalArgumentException("InsetsCallbacks kind $kind")
        }
        return insets
    }
}
