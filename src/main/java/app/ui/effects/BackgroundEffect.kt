package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** Draws the element at [alpha] of 255, so what lies beneath shows through (a dimming backdrop). */
fun Modifier.backgroundEffect(alpha: Int): Modifier = graphicsLayer(alpha = alpha / 255f)
