package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import cast.session.RxFunctionAdapter
import material.Spacing
import app.theme.Palette
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Composable bodies that wrap an inner composable [content]; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class WrappedContentLambda(
    @JvmField val content: ComposableLambda,
    @JvmField val kind: Int,
) {

    /**
     * Selects a wrapper around content. p1 is the receiver scope of the body.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        val base = Modifier
        val lambda = content as @Composable () -> Unit
        when (kind) {
            // Kinds 0 to 3, 9 and the default do the same thing. They ignore the scope and call
            // content, which does its own change checks.
            0, 1, 2, 3, 9 -> {
                p1 as AnimatedVisibilityScope
                lambda()
            }
            4 -> {
                p1 as BoxScope
                lambda()
            }
            5 -> {
                // The box takes its modifier from the scope and aligns content top-start.
                val scope = p1 as LazyItemScope
                Box(scope.a()) { lambda() }
            }
            6 -> {
                p1 as LazyItemScope
                lambda()
            }
            7 -> {
                // p1 may be null here. The semantics properties are created once and reused, which
                // keeps the element stable across recompositions. clearAndSetSemantics replaces the
                // semantics of every child, so the spacer and content below expose none of their
                // own.
                p1 as AnimatedVisibilityScope?
                val properties = remember { RxFunctionAdapter(27) } as SemanticsPropertyReceiver.() -> Unit
                Row(Modifier.clearAndSetSemantics(properties), verticalAlignment = Alignment.CenterVertically) {
                    // A fixed gap comes before content in the row.
                    Spacer(base.width(Spacing.iconGap.dp))
                    lambda()
                }
            }
            8 -> {
                p1 as ColumnScope
                // The background is a horizontal gradient from the palette start color to a fixed
                // color value.
                Box(base.background(Brush.horizontalGradient(listOf(Palette.gradientStart, Color(4288226622L))))) {
                    (content as @Composable BoxScope.() -> Unit)(this)
                }
            }
            else -> {
                p1 as AnimatedVisibilityScope
                lambda()
            }
        }
    }
}
