/*
 * Describes one view to render: its class name, whether to redact it, and its bounds.
 */
package app.replay

import android.graphics.Rect

internal data class ViewRenderingDetails(
  val className: String,
  val redacted: Boolean,
  val frame: Rect,
)
