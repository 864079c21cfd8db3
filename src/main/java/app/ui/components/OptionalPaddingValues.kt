/*
 * Derives PaddingValues that zero some sides of a receiver. Each returned object keeps the
 * receiver and asks it again on every call, so it reflects whatever the receiver reports at that
 * moment; the dropped sides are a constant 0.dp.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Keeps only the bottom padding.
internal fun PaddingValues.onlyBottom(): PaddingValues = object : PaddingValues {
  override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = 0.dp

  override fun calculateBottomPadding(): Dp = this@onlyBottom.calculateBottomPadding()

  override fun calculateTopPadding(): Dp = 0.dp

  override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = 0.dp
}

// Keeps every side except the bottom.
internal fun PaddingValues.withoutBottom(): PaddingValues = object : PaddingValues {
  // The layout direction is forwarded so start and end padding still resolve to the correct
  // physical side.
  override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
    this@withoutBottom.calculateLeftPadding(layoutDirection)

  override fun calculateBottomPadding(): Dp = 0.dp

  override fun calculateTopPadding(): Dp = this@withoutBottom.calculateTopPadding()

  override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
    this@withoutBottom.calculateRightPadding(layoutDirection)
}

// Keeps every side except the top.
internal fun PaddingValues.withoutTop(): PaddingValues = object : PaddingValues {
  // For example, a receiver with left 8.dp, top 16.dp, right 8.dp and bottom 24.dp yields 8, 0, 8
  // and 24.
  override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
    this@withoutTop.calculateLeftPadding(layoutDirection)

  override fun calculateBottomPadding(): Dp = this@withoutTop.calculateBottomPadding()

  override fun calculateTopPadding(): Dp = 0.dp

  override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
    this@withoutTop.calculateRightPadding(layoutDirection)
}
