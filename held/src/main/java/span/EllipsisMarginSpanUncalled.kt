package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textcompat.EllipsisDefaults
import app.flow3.Coroutines

/**
 * Leading margin span without a margin of its own. When the last line of the layout is ellipsized,
 * it shifts the canvas by the ellipsis offset plus the ellipsis width.
 */
class EllipsisMarginSpan : LeadingMarginSpan {

  override fun getLeadingMargin(first: Boolean): Int = 0

  override fun drawLeadingMargin(canvas: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
    // Without a layout or paint nothing can be measured, so nothing is shifted.
    if (layout == null || p == null) return
    val line = layout.getLineForOffset(start)
    // Only the last line is shifted; earlier lines draw as usual.
    val isLastLine = line == (layout.lineCount - 1)

    if (isLastLine) {
      val ellipsisCount = EllipsisDefaults.current.let { layout.getEllipsisCount(line) }
      if (ellipsisCount > 0) {
        val ellipsisOffs = Coroutines.ellipsisOffset(layout, line, p)
        val ellipsisContentWidth = Coroutines.ellipsisWidth(layout, line, p) + ellipsisOffs
        // A zero width means no ellipsis space to skip, so the canvas stays untouched.
        if (ellipsisContentWidth == 0f) return

        // Moves the drawing origin past the ellipsis offset plus its width.
        canvas!!.translate(ellipsisContentWidth, 0f)
      }
    }

  }
}
