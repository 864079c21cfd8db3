package app.ai

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Layer blocks of the loader transitions. Variant 0 fades with progress, the others
// shift horizontally by progress times the layer width; variant 3 also lowers the layer.
fun graphicsLayerBlock(progress: State<Float>, scale: State<Float>, variant: Int): GraphicsLayerScope.() -> Unit = {
    when (variant) {
        0 -> {
            alpha = progress.value
        }
        3 -> {
            // At progress 1 the shift equals the full width, e.g. 400 px for a 400 px layer.
            translationX = size.width * progress.value
            // Fixed at 15% of the height, independent of progress.
            translationY = size.height * 0.15f
        }
        else -> {
            translationX = size.width * progress.value
        }
    }
    scaleX = scale.value
    scaleY = scale.value
}
