package tabs

import android.graphics.Rect
import android.view.View
import app.ui.binding.MainScreenBinding

/**
 * A layout pass later, brings a player tab into view: [kind] 4 is the checked toggle [tab] of the
 * video player's [binding] (every scrolling parent scrolls so the whole tab shows).
 */
class TabScrollAction(
    private val kind: Int,
    private val binding: MainScreenBinding,
    private val tab: View,
) : Runnable {
    override fun run() {
        when (kind) {
            4 -> tab.requestRectangleOnScreen(Rect(0, 0, tab.width, tab.height))
            else -> throw IllegalArgumentException("Unknown tab action $kind")
        }
    }
}
