/*
 * Provides one callable that either paints two progress-driven radial glows or applies a Dp value
 * to a layer, chosen by the mode fixed at construction. The state is read again on every call, so
 * each draw uses its current value.
 */
package app.ui5

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.theme.Palette

class LayerLambda(val state: State<*>, val mode: Int) : (Any?) -> Unit {
    // Mode 0 draws two radial glows behind the content; any other mode updates the graphics layer.
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as DrawScope
                // In mode 0 the state must hold a Number and the argument must be a DrawScope, or
                // the casts throw.
                val progress = (state.value as Number).toFloat()
                val width = p1.size.width
                val minWidth = width.coerceAtLeast(1.0f)
                val sweepX = p1.size.width * -0.2f
                val sweepY = p1.size.height * 0.25f
                val sweep = Offset(sweepX, sweepY)
                val sweepW = p1.size.width * 1.2f
                val sweepH = p1.size.height * 0.8f
                val sweep2 = Offset(sweepW, sweepH)
                // The first glow grows linearly with progress and is floored at 1 so the gradient
                // radius never reaches zero; width 200 at progress 0.6 gives 120.
                val ms = (minWidth * progress).coerceAtLeast(1.0f)
                // The second glow stays at zero until progress passes 0.2, then reaches full width
                // at 1.0; width 200 at progress 0.6 gives 0.5 × 200 = 100.
                val sweepWidth = ((progress - 0.2f) / 0.8f).coerceIn(0.0f, 1.0f) * minWidth
                val trackMs = sweepWidth.coerceAtLeast(1.0f)
                val playOuter = listOf(Palette.Primary, Color.Transparent)
                p1.drawCircle(Brush.radialGradient(playOuter, sweep, ms), ms, sweep)
                val viewDepth = listOf(Palette.Secondary, Color.Transparent)
                p1.drawCircle(Brush.radialGradient(viewDepth, sweep2, trackMs), trackMs, sweep2)
            }

            else -> {
                p1 as x0.P_2
                // The raw Dp number is used as is, with no conversion to pixels here.
                val distance = state.value as Dp
                p1.t(p1.F.b() * distance.value)
            }
        }
    }
}
