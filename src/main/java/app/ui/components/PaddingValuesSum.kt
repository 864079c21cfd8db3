/*
 * Adds two PaddingValues side by side, so padding from two sources can be applied as one. Each
 * side is recomputed from both operands on every call rather than stored.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class PaddingValuesSum(
  val first: PaddingValues,
  val second: PaddingValues,
) : PaddingValues {
  /**
   * For example, left padding of 8.dp in first and 4.dp in second gives 12.dp; both receive the
   * same layout direction.
   */
  override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
    val left = first.calculateLeftPadding(layoutDirection)
    return second.calculateLeftPadding(layoutDirection) + left
  }

  override fun calculateBottomPadding(): Dp {
    val bottom = first.calculateBottomPadding()
    return second.calculateBottomPadding() + bottom
  }

  override fun calculateTopPadding(): Dp {
    val top = first.calculateTopPadding()
    return second.calculateTopPadding() + top
  }

  override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
    val right = first.calculateRightPadding(layoutDirection)
    return second.calculateRightPadding(layoutDirection) + right
  }
}
