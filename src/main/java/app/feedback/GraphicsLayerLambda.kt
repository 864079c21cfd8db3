/*
 * Copies animated alpha, uniform scale and a horizontal offset from three Compose states onto a
 * graphics layer; both kind branches apply the same transforms.
 */
package app.feedback

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.State

class GraphicsLayerLambda(
    private val alpha: State<*>,
    private val scale: State<*>,
    private val widthRatio: State<*>,
    private val kind: Int
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(gl: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                // The states are untyped, so a non-Number alpha or scale, or a non-Dp widthRatio,
                // throws ClassCastException here.
                gl.alpha = (alpha.value as Number).toFloat()
                gl.scaleX = (scale.value as Number).toFloat()
                gl.scaleY = (scale.value as Number).toFloat()
                // Multiplying by density turns the Dp into pixels, e.g. 10dp at density 2.5 gives
                // 25px.
                gl.translationX = gl.density * (widthRatio.value as Dp).value
                // Shifts the layer so its top edge stays in place while it scales
                gl.translationY = ((scale.value as Number).toFloat() - 1) * gl.size.height / 2
            }
            else -> {
                gl.alpha = (alpha.value as Number).toFloat()
                gl.scaleX = (scale.value as Number).toFloat()
                gl.scaleY = (scale.value as Number).toFloat()
                gl.translationX = gl.density * (widthRatio.value as Dp).value
                // With scale 0.9 and a 200px-tall layer this gives (0.9 - 1) × 200 / 2 = -10px.
                // That cancels the 10px the top edge moves under the default center-pivot scaling.
                gl.translationY = ((scale.value as Number).toFloat() - 1) * gl.size.height / 2
            }
        }
    }
}
