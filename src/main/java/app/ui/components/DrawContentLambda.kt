/*
 * Tints already drawn content with a brush: brushOverlay hands brushOverlayContent to
 * drawWithCache, which draws the content and then a full-size brush rectangle blended SrcAtop.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal fun Modifier.brushOverlay(brush: Brush): Modifier = drawWithCache {
  onDrawWithContent(brushOverlayContent(brush))
}

// Paints the brush only where the content has already drawn pixels.
internal fun brushOverlayContent(brush: Brush): ContentDrawScope.() -> Unit = {
  drawContent()
  drawRect(
    brush = brush,
    blendMode = BlendMode.SrcAtop,
  )
}
