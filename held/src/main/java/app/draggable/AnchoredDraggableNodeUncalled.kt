/*
 * Measures the child, turns its size and constraints into anchors through the `anchors` lambda,
 * and places the child vertically at the anchored state's offset. When the anchors change, the
 * state takes them; if its drag mutex is free, the offset snaps to the new target, otherwise only
 * `targetValue` is set. `measuredOnce` limits anchor updates to the first lookahead pass, and
 * `onReset` clears it.
 */
package app.draggable

import app.foundation.OverscrollEffect
import app.ui.layout.Measurable
import app.ui.layout.MeasureResult
import app.ui.layout.MeasureScope
import app.ui.modifier.ModifierNode
import app.ui.node.LayoutModifierNode
import app.ui.unit.Constraints
import app.ui.unit.IntSize
import kotlin.math.roundToInt

class AnchoredDraggableNode<T>(
    var state: AnchoredDraggableState<T>,
    var anchors: (IntSize, Constraints) -> Pair<Anchors<T>, T>,
    var overscrollEffect: OverscrollEffect?,
) : ModifierNode(), LayoutModifierNode {

    /** Whether a lookahead measurement has already happened; later lookahead passes then skip
     * updating the anchors.
     */
    private var measuredOnce = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors update on every non-lookahead pass but only on the first lookahead pass.
        if (!isLookingAhead || !measuredOnce) {
            val size = IntSize(placeable.width, placeable.height)
            val (newAnchors, newTarget) = anchors(size, constraints)
            if (state.anchors != newAnchors) {
                state.anchorsState.value = newAnchors
                val lock = state.mutex.lock
                // A failed tryLock means a drag holds the mutex, so the offset is left alone and
                // only the target is recorded.
                val locked = lock.tryLock()
                if (locked) {
                    // Nothing is dragging: snap to the new target at once
                    try {
                        val scope = state.anchoredDragScope
                        val targetOffset = state.anchors.positionOf(newTarget)
                        // NaN means the new target has no anchor, so the offset stays put while
                        // `currentValue` still changes.
                        if (!targetOffset.isNaN()) {
                            scope.dragTo(targetOffset)
                            state.targetValue = null
                        }
                        state.currentValue = newTarget
                    } finally {
                        lock.unlock(null)
                    }
                }
                if (!locked) {
                    state.targetValue = newTarget
                }
            }
        }
        // Only a lookahead pass sets this, and only `onReset` clears it.
        measuredOnce = isLookingAhead || measuredOnce
        return layout(placeable.width, placeable.height) {
            val offset = if (this@measure.isLookingAhead) {
                // Lookahead places the child at the target anchor; the main pass uses the live
                // offset, and `requireOffset` throws while it is still NaN.
                state.anchors.positionOf(state.targetAnchorState.value)
            } else {
                state.requireOffset()
            }
            // The offset moves the child on y only and is rounded to whole pixels, so 12.6 becomes
            // 13.
            placeable.place(0, offset.roundToInt())
        }
    }

    override fun onReset() {
        // Needed so that the anchors are recalculated after reset.
        measuredOnce = false
    }
}
