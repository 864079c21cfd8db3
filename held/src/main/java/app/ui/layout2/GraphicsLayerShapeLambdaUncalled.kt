/*
 * Sets up a graphics layer: it scales both fractions by the layer density to get blur radii, sets
 * a blur effect only when both are positive and otherwise clears it, then always applies a
 * rectangle shape and the given clip flag.
 */
package app.ui.layout2

import x0.BlurRenderEffect
import x0.GraphicsLayerScope
import x0.RectangleShape

class GraphicsLayerShapeLambda(val widthFraction: Float, val heightFraction: Float, val shapeType: Int, val clip: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val rectShape = RectangleShape.shape

        val maxWidth = graphicsLayerScope.graphicsDensity.density * widthFraction
        val maxHeight = graphicsLayerScope.graphicsDensity.density * heightFraction

        if (maxWidth > 0.0f && maxHeight > 0.0f) {
            graphicsLayerScope.renderEffect = BlurRenderEffect(maxWidth, maxHeight, shapeType)
        } else {
            graphicsLayerScope.renderEffect = null
        }

        graphicsLayerScope.shape = rectShape
        graphicsLayerScope.clip = clip
    }
}
