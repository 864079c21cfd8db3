/*
 * Keeps the host redrawing while its state changes: each new ControllerState cancels collection of
 * the previous state's updates, and every emitted update invalidates the host's draw.
 */
package app.controller

import androidx.compose.ui.node.invalidateDraw
import app.controller.state.ControllerState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

internal class ControllerStartCollector(private val host: ControllerView) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun start() {
        host.controllerState
            .transformLatest<ControllerState, Any?> { ControllerFlowCollector(0).collect(this, it) }
            .collect { host.invalidateDraw() }
    }
}
