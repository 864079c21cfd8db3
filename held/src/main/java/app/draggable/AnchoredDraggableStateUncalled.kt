package app.draggable

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.gesture.DraggableStateImpl
import app.mutation.MutatePriority
import kotlin.math.abs

/** State of an anchored draggable.
 *
 * This contains necessary information about any ongoing drag or animation and provide methods
 * to change the state either immediately or by starting an animation.
 *
 * @param initialValue The initial value of the state.
 * @param positionalThreshold Returns, for the distance between two anchors, how far (in px) the
 * offset has to move away from the current anchor to settle at the next one.
 * @param velocityThreshold The default velocity threshold (in px per second) that the end velocity
 * has to exceed in order to animate to the next state, even if the positional threshold has not
 * been reached.
 * @param animationSpec The animation that is used to settle at an anchor.
 * @param confirmValueChange Callback invoked to confirm or veto a pending state change.
 */
class AnchoredDraggableState<T>(
    initialValue: T,
    val positionalThreshold: (totalDistance: Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: () -> AnimationSpec<Float>,
    val confirmValueChange: (newValue: T) -> Boolean
) {
    internal val mutex = DragMutex()

    internal val draggableState = DraggableStateImpl().also {
        it.state = this
        it.dragScope = StateDragScope(this)
    }

    /** The current value of the state.
     */
    var currentValue: T
        get() = currentValueState.value
        set(value) {
            currentValueState.value = value
        }
    private val currentValueState = mutableStateOf(initialValue)

    /** The value the state is moving towards. */
    internal val targetAnchorState = derivedStateOf {
        // A running drag or animation's target wins. Otherwise the target is computed from the
        // offset with zero velocity, and before the first layout (NaN offset) the current value is
        // kept.
        targetValue ?: run {
            val currentOffset = offset
            if (!currentOffset.isNaN()) findTargetAnchor(currentOffset, 0f, currentValue) else currentValue
        }
    }

    /** The anchor closest to the current offset. */
    internal val closestValueState = derivedStateOf {
        // Same precedence as the target anchor. With no anchors, closestAnchor gives null and the
        // current value is used.
        targetValue ?: run {
            val currentOffset = offset
            if (!currentOffset.isNaN()) anchors.closestAnchor(currentOffset) ?: currentValue else currentValue
        }
    }

    /** The current position (in pixels), NaN until it has been initialized.
     *
     * You should use this state to offset your content accordingly.
     */
    val offset: Float
        get() = offsetState.floatValue
    internal val offsetState = mutableFloatStateOf(Float.NaN)

    init {
        // Progress between the current and the closest anchor
        derivedStateOf(structuralEqualityPolicy()) {
            val from = anchors.positionOf(currentValue)
            val to = anchors.positionOf(closestValueState.value)
            val distance = abs(to - from)
            if (!distance.isNaN() && distance > 1e-6f) {
                ((requireOffset() - from) / (to - from)).coerceIn(0f, 1f)
            } else {
                1f
            }
        }
    }

    internal val lastVelocityState = mutableFloatStateOf(0f)

    /** The target value of any in progress drag or animation.
     *
     * If nothing is running, this is null.
     */
    var targetValue: T?
        get() = targetValueState.value
        set(value) {
            targetValueState.value = value
        }
    private val targetValueState = mutableStateOf(null as T?)

    /** The current anchors.
     */
    val anchors: Anchors<T>
        get() = anchorsState.value
    internal val anchorsState = mutableStateOf(Anchors<T>(emptyMap()))

    internal val anchoredDragScope = DragScopeImpl(this)

    /** Find the closest anchor taking into account the velocity and settling appropriately.
     */
    fun findTargetAnchor(
        offset: Float,
        velocity: Float,
        current: T,
    ): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(current)
        val velocityThresholdPx = velocityThreshold()
        // An offset exactly on the current anchor keeps it whatever the velocity.
        if (currentAnchorPosition == offset) {
            return current
        }
        // Without a position for the current value there is nothing to measure against, so the
        // current value is kept.
        if (!currentAnchorPosition.isNaN()) {
            if (currentAnchorPosition < offset) {
                // Should move to the next anchor if the velocity is above the threshold, even if the
                // positional threshold is not reached.
                if (velocity >= velocityThresholdPx) {
                    return currentAnchors.closestAnchorInDirection(offset, true)!!
                }
                val upper = currentAnchors.closestAnchorInDirection(offset, true)!!
                val distance = abs(currentAnchors.positionOf(upper) - currentAnchorPosition)
                // Example: current anchor at 0, next at 100, positionalThreshold(d) = d / 2 gives
                // threshold 50, so offset 60 picks the upper anchor and 40 stays.
                val threshold = abs(abs(positionalThreshold(distance)) + currentAnchorPosition)
                if (!(offset < threshold)) {
                    return upper
                }
            } else {
                // Mirrors the upper case: a fast enough negative velocity skips the positional
                // check.
                if (velocity <= -velocityThresholdPx) {
                    return currentAnchors.closestAnchorInDirection(offset, false)!!
                }
                val lower = currentAnchors.closestAnchorInDirection(offset, false)!!
                val distance = abs(currentAnchorPosition - currentAnchors.positionOf(lower))
                // Example: current anchor at 100, lower at 0, half-distance threshold gives 100 -
                // 50 = 50, so offset 40 picks the lower anchor.
                val threshold = abs(currentAnchorPosition - abs(positionalThreshold(distance)))
                if (if (offset < 0f) !(abs(offset) < threshold) else !(offset > threshold)) {
                    return lower
                }
            }
        }
        return current
    }

    /** Returns the offset moved by [delta], kept between the smallest and the largest anchor. */
    fun newOffsetForDelta(delta: Float): Float =
        ((if (offset.isNaN()) 0f else offset) + delta)
            .coerceIn(anchors.minPosition(), anchors.anchors.values.maxOrNull() ?: Float.NaN)

    /** Require the current offset.
     */
    fun requireOffset(): Float {
        check(!offset.isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase " +
                "before layout, like effects or composition?"
        }
        return offset
    }

    /** Runs [block] while holding the drag mutex, then settles at the closest anchor if the
     * offset is at it and the change is confirmed.
     */
    suspend fun drag(
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend DragScope.(anchors: Anchors<T>) -> Unit,
    ) {
        try {
            mutex.mutate(dragPriority) {
                anchoredDragScope.block(anchors)
            }
        } finally {
            // Runs even when the block fails or is cancelled. The value only settles when the
            // offset lies within 0.5 px of the closest anchor and the change is confirmed, e.g.
            // offset 99.6 next to an anchor at 100.
            val closest = anchors.closestAnchor(offset)
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                currentValue = closest
            }
        }
    }

    /** Drags towards [targetValue] with [block] while holding the drag mutex.
     *
     * If there is no anchor for [targetValue], the value is set at once.
     *
     * @param targetValue The target value
     * @param block The drag or animation to run
     */
    suspend fun animateTo(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend DragScope.(anchors: Anchors<T>, targetValue: T) -> Unit,
    ) {
        // A value without an anchor is set at once, with no animation and no confirmValueChange
        // call.
        if (!anchors.anchors.containsKey(targetValue)) {
            currentValue = targetValue
            return
        }
        try {
            mutex.mutate(dragPriority) {
                // Set inside the mutex, so the derived states follow this target only while this
                // block holds it.
                this@AnchoredDraggableState.targetValue = targetValue
                anchoredDragScope.block(anchors, targetValue)
            }
        } finally {
            // Cleared even on cancellation, so the derived states fall back to the offset.
            this@AnchoredDraggableState.targetValue = null
            val closest = anchors.closestAnchor(offset)
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                currentValue = closest
            }
        }
    }

    /**
     * Fling with [initialVelocity] and settle at the resulting anchor.
     *
     * @param initialVelocity The initial velocity of the fling gesture.
     */
    suspend fun fling(
        initialVelocity: Float,
    ) {
        // Kept so that a vetoed fling animates back to the value held before it started.
        val firstTarget = currentValue
        val latestTarget = findTargetAnchor(
            requireOffset(),
            initialVelocity,
            firstTarget
        )
        // The chosen target is confirmed here, and again by animateTo when it settles.
        if (confirmValueChange(latestTarget)) {
            animateTo(latestTarget, MutatePriority.Default) { anchors, target ->
                val targetOffset = anchors.positionOf(target)
                // With no anchor position there is nothing to animate to. Settling is then left to
                // animateTo's finally block.
                if (!targetOffset.isNaN()) {
                    // Starts from the live offset (0 if still NaN) with the fling velocity, and
                    // feeds every frame through dragTo.
                    animate(
                        if (offset.isNaN()) 0f else offset,
                        targetOffset,
                        initialVelocity,
                        animationSpec()
                    ) { value, velocity ->
                        dragTo(value, velocity)
                    }
                }
            }
        } else {
            // If the user vetoed the state change, rollback to the previous state.
            animateTo(firstTarget, MutatePriority.Default) { anchors, target ->
                val targetOffset = anchors.positionOf(target)
                if (!targetOffset.isNaN()) {
                    animate(
                        if (offset.isNaN()) 0f else offset,
                        targetOffset,
                        initialVelocity,
                        animationSpec()
                    ) { value, velocity ->
                        dragTo(value, velocity)
                    }
                }
            }
        }
    }
}
