package app.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * A section's content insets with some sides left out: [droppedSides] is a mask of [TOP],
 * [BOTTOM], [START] and [END]; each side in it is 0 and the others are those of [insets].
 * A section that is not the expanded one takes PartialInsets(insets, BOTTOM): the other section
 * lies below it in the scrolled column, so the bottom inset belongs to the column, not to it.
 */
class PartialInsets(private val insets: PaddingValues, private val droppedSides: Int) : PaddingValues {

    private fun side(flag: Int, value: Dp): Dp = if (droppedSides and flag != 0) 0.dp else value

    override fun calculateTopPadding(): Dp = side(TOP, insets.calculateTopPadding())

    override fun calculateBottomPadding(): Dp = side(BOTTOM, insets.calculateBottomPadding())

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        side(if (layoutDirection == LayoutDirection.Ltr) START else END, insets.calculateLeftPadding(layoutDirection))

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        side(if (layoutDirection == LayoutDirection.Ltr) END else START, insets.calculateRightPadding(layoutDirection))

    override fun equals(other: Any?): Boolean =
        other is PartialInsets && other.insets == insets && other.droppedSides == droppedSides

    override fun hashCode(): Int = insets.hashCode() * 31 + droppedSides

    companion object {
        const val TOP = 1
        const val BOTTOM = 2
        const val START = 4
        const val END = 8
    }
}
