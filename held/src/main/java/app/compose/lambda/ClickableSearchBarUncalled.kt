/*
 * Renders a circular, surface-coloured clickable box that centres a BadgedBox. The caller's
 * modifier gets merged semantics, a size in dp and a circle clip first, and then the background
 * and the click handling, so both stay inside the circle. The leading lambda is passed as
 * BadgedBox's badge, and trailing, wrapped by SlotContent, is passed as its content.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import app.colors.ThemeLocals
import app.modifier.ClickableModifier
import app.slots.SlotContent

/** Custom "search bar" */
@Suppress("UNCHECKED_CAST")
class ClickableSearchBar(
    private val modifier: Modifier,
    private val size: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val leading: ComposableLambda,
    private val trailing: ComposableLambda,
) {

    @Composable
    operator fun invoke() {
        // SemanticsBlock(1) is built once and reused.
        val function = remember(null) { SemanticsBlock(1) } as SemanticsPropertyReceiver.() -> Unit

        // The semantics are combined with modifier first, then sized by size, then clipped to a
        // circle. Background and click apply to that result.
        val clipped = modifier.semantics(mergeDescendants = true, function).size(size.dp).clip(CircleShape)

        // The cast assumes the composition local holds an AppColors; any other value throws
        // ClassCastException.
        val colors = ThemeLocals.appColors.current as AppColors
        // RectangleShape is enough here because the earlier clip already cuts the drawing to the
        // circle.
        val background = clipped.background(colors.surface, RectangleShape)
        // composed builds the ClickableModifier when the modifier is applied in composition,
        // passing it onClick and enabled.
        val clickable = background.composed { ClickableModifier(0, onClick, enabled)(this) }

        // Box holding the content slots
        Box(clickable, contentAlignment = Alignment.Center) {
            BadgedBox(leading as @Composable BoxScope.() -> Unit) { SlotContent(trailing, 4)(this) }
        }
    }
}
