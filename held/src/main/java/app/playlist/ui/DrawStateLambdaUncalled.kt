/*
 * Either passes two observed state values to a target object or draws a ring with an optional
 * filled dot, depending on the mode fixed at construction; each state value is cast to the type
 * its branch expects.
 */
package app.playlist.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.lambda.t1_2
import d0.H_2
import compose.runtime.T0_2
import x0.P_2

// Modes 0 and 1 update a graphics layer; any other mode draws an outlined circle with an optional inner dot.
class DrawStateLambda(
    private val firstState: T0_2,
    private val secondState: T0_2,
    private val mode: Int
): Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val placeable = p as P_2
                // With firstState at 2.dp, the value from F.b() is doubled before it is passed to
                // t; secondState can be any Number and is passed to a as a Float.
                val a = (firstState.value as Dp).value
                placeable.t(placeable.F.b() * a)
                placeable.a((secondState.value as Number).toFloat())
            }
            1 -> {
                // Takes the same steps as mode 0.
                val placeable = p as P_2
                val a = (firstState.value as Dp).value
                placeable.t(placeable.F.b() * a)
                placeable.a((secondState.value as Number).toFloat())
            }
            else -> {
                val drawScope = p as DrawScope
                with(drawScope) {
                    val strokeWidth = t1_2.c.toPx()
                    val a = firstState.value as Color
                    // Taking half the stroke off the radius keeps the ring's outer edge at half of
                    // H_2.c: with 20px and a 4px stroke, the radius is 18px and the ring covers 16
                    // to 20px.
                    drawCircle(a, (H_2.c / 2f).toPx() - strokeWidth / 2f,
                        style = Stroke(strokeWidth))
                    val a2 = secondState.value as Dp
                    // The dot is drawn only when secondState is above zero, in the ring's color,
                    // and its radius also loses half the stroke width.
                    if (a2 > 0.dp) {
                        drawCircle(firstState.value as Color,
                            (secondState.value as Dp).toPx() - strokeWidth / 2f, style = Fill)
                    }
                }
            }
        }
    }
}
