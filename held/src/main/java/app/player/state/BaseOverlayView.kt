package app.player.state

import android.content.Context
import android.view.ViewGroup
import Q0.a_2

/**
 * Base class for Compose-backed views that can remove themselves from their parent.
 */
abstract class BaseOverlayView(context: Context) : a_2(context, null) {
    
    /**
     * Remove this view from its parent.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
