package app.player.state

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Base class for Compose-backed views that can remove themselves from their parent.
 */
abstract class BaseOverlayView(context: Context) : AbstractComposeView(context, null) {
    
    /**
     * Remove this view from its parent.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
