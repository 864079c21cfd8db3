/*
 * A Compose draw modifier that draws content through the current ControllerState's graphics layer
 * and, once attached, redraws whenever that state's updates emit.
 */
package app.controller

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.toIntSize
import app.controller.state.ControllerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ControllerView(controller: ControllerState) : Modifier.Node(), DrawModifierNode {
    /**
     * Assigning a new state here makes later draws use that state's layer and switches the start
     * collector to its updates.
     */
    val controllerState = MutableStateFlow(controller)

    override fun ContentDrawScope.draw() {
        val layer = controllerState.value.layer
        // Records the content into the controller's layer, then draws that layer.
        layer.record(size.toIntSize()) { this@draw.drawContent() }
        drawLayer(controllerState.value.layer)
    }

    override fun onAttach() {
        // coroutineScope is cancelled when the node detaches, so collection ends with the node.
        coroutineScope.launch { ControllerStartCollector(this@ControllerView).start() }
    }
}
