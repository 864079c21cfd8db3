package app.onboarding

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies [alpha] to a graphics layer; for [kind] 2 it instead maps a Long to (value + 1) / [alpha].
 */
class GraphicsLayerUpdater(
    val kind: Int,
    val alpha: Float
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            // Float division with a Long input: 9 with alpha 2f gives 5.0.
            2 -> return ((input as Long) + 1L) / alpha
            else -> {
                (input as GraphicsLayerScope).alpha = alpha
                return Unit
            }
        }
    }
}
