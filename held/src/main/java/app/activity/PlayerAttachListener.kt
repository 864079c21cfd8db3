/*
 * Starts and stops visibility tracking for a player view as it enters and leaves a window. On
 * attach, it sends the view's current on-screen rectangle to the producer and then hooks the
 * scroll and layout listeners. On detach, it unhooks both.
 */
package app.activity

import android.graphics.Rect
import android.view.View
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.channels.ProducerScope

class PlayerAttachListener(
    private val observeVisibilityState: ProducerScope<Rect>,
    private val playerView: PlayerView,
    private val scrollVisibilityListener: ScrollVisibilityListener,
    private val layoutListener: View.OnLayoutChangeListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val rect = Rect()
        playerView.getGlobalVisibleRect(rect)
        // trySend does not suspend. If the channel cannot take the rectangle, this reading is
        // lost.
        observeVisibilityState.trySend(rect)
        playerView.viewTreeObserver.addOnScrollChangedListener(scrollVisibilityListener)
        playerView.addOnLayoutChangeListener(layoutListener)
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.viewTreeObserver.removeOnScrollChangedListener(scrollVisibilityListener)
        view.removeOnLayoutChangeListener(layoutListener)
    }

}
