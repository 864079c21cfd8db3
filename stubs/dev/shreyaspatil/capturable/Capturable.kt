// Stand-in for Capturable (dev.shreyaspatil:capturable), which no registry here serves.
// Draws the content through the controller's graphics layer, so the controller can capture it.
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = drawWithContent {
    controller.graphicsLayer.record { this@drawWithContent.drawContent() }
    controller.draws.value++
    drawLayer(controller.graphicsLayer)
}
