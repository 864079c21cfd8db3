package app.search4

import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/**
 * Reveals [container] in a circle growing from the centre of [anchor] (the dialog's close
 * button), then shows the anchor. Post it once the container is attached.
 */
class RevealRunnable(
    private val container: View,
    private val anchor: View,
) : Runnable {
    override fun run() {
        if (!container.isAttachedToWindow) {
            container.visibility = View.VISIBLE
            anchor.visibility = View.VISIBLE
            return
        }
        val centerX = anchor.left + anchor.width / 2
        val centerY = anchor.top + anchor.height / 2
        val radius = hypot(container.width.toDouble(), container.height.toDouble()).toFloat()
        container.visibility = View.VISIBLE
        ViewAnimationUtils.createCircularReveal(container, centerX, centerY, 0f, radius).start()
        anchor.visibility = View.VISIBLE
    }
}
