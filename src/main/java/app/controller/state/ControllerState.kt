package app.controller.state

import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The graphics [layer] that a ControllerView records its content into and draws, and the signals
 * that make it draw again: each [invalidate] emits on [updates].
 */
class ControllerState(val layer: GraphicsLayer) {

    private val invalidations = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val updates: Flow<Unit> = invalidations

    /** Asks every ControllerView of this state to redraw. */
    fun invalidate() {
        invalidations.tryEmit(Unit)
    }
}
