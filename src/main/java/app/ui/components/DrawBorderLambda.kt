/*
 * Draws a line across a composable's top or bottom edge after its content, so the line covers it;
 * the BorderStroke's own width is ignored in favour of strokeWidth.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset

internal fun Modifier.topBorder(
  border: BorderStroke,
  strokeWidth: Float,
): Modifier = drawWithContent {
  drawContent()
  // The line is centred on y = 0, so half its width falls above the bounds.
  drawLine(
    brush = border.brush,
    start = Offset(
      x = 0f,
      y = 0f,
    ),
    end = Offset(
      x = size.width,
      y = 0f,
    ),
    strokeWidth = strokeWidth,
  )
}

internal fun Modifier.bottomBorder(
  border: BorderStroke,
  strokeWidth: Float,
): Modifier = drawWithContent {
  drawContent()
  drawLine(
    brush = border.brush,
    start = Offset(
      x = 0f,
      y = size.height,
    ),
    end = Offset(
      x = size.width,
      y = size.height,
    ),
    strokeWidth = strokeWidth,
  )
}
