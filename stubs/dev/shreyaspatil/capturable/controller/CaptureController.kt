// Stand-in for Capturable (dev.shreyaspatil:capturable), which no registry here serves.
// Holds the graphics layer that Modifier.capturable records its content into, and turns the latest
// recording into a bitmap on request, once the content has been drawn.
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class CaptureController internal constructor(internal val graphicsLayer: GraphicsLayer) {
    /** How many times the capturable content has been drawn into the layer. */
    internal val draws = MutableStateFlow(0)

    /** The content drawn last by the capturable composable, as a bitmap; waits for its first draw. */
    fun captureAsync(): Deferred<ImageBitmap> =
        CoroutineScope(Dispatchers.Main.immediate).async {
            draws.first { it > 0 }
            graphicsLayer.toImageBitmap()
        }
}

@Composable
fun rememberCaptureController(): CaptureController {
    val graphicsLayer = rememberGraphicsLayer()
    return remember(graphicsLayer) { CaptureController(graphicsLayer) }
}
