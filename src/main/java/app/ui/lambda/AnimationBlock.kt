package app.ui.lambda

import androidx.core.view.updateLayoutParams
import app.main2.TopBarAnimator

/**
 * Runs when an animation starts. Kind 2: the top bar of [target] (a TopBarAnimator) takes the
 * height [value] before it is scaled, so the scale runs over that height.
 */
class AnimationBlock(
    val target: Any,
    val value: Float,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as TopBarAnimator).topBar.updateLayoutParams { height = value.toInt() }
            else -> throw IllegalArgumentException("Unknown animation block kind: $kind")
        }
    }
}
