/*
 * Turns a player view's on-screen rectangle into a stream of values. A rectangle is sent at once
 * if the view is already in a window, scroll and layout changes feed further rectangles, and
 * attach changes add or remove those listeners. The producer then suspends until its consumer
 * closes, and at that point it removes all three listeners.
 */
package app.activity

import android.graphics.Rect
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.LayoutChangeForwarder

internal class VisibilityCollector(
    private val playerView: PlayerView
) {

    /**
     * Must run inside a producer coroutine, and it does not return until the channel is closed or
     * the coroutine is cancelled, so code placed after it runs only then.
     */
    suspend fun ProducerScope<Rect>.collect() {
        val layoutListener = LayoutChangeForwarder(this, 2)
        val scrollVisibilityListener = ScrollVisibilityListener(this, playerView)
        val attachListener = PlayerAttachListener(
            playerView = playerView,
            scrollVisibilityListener = scrollVisibilityListener,
            layoutListener = layoutListener,
            observeVisibilityState = this,
        )
        // Already attached views get the current rect and listeners right away
        if (playerView.isAttachedToWindow) {
            val rect = Rect()
            playerView.getGlobalVisibleRect(rect)
            trySend(rect)
            playerView.viewTreeObserver.addOnScrollChangedListener(scrollVisibilityListener)
            playerView.addOnLayoutChangeListener(layoutListener)
        }

        // Added after the direct setup, so an already attached view is hooked through the attach
        // listener only on a later reattach.
        playerView.addOnAttachStateChangeListener(attachListener)
        awaitClose {
            playerView.viewTreeObserver.removeOnScrollChangedListener(scrollVisibilityListener)
            playerView.removeOnLayoutChangeListener(layoutListener)
            playerView.removeOnAttachStateChangeListener(attachListener)
        }
    }

}
