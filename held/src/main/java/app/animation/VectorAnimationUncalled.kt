/*
 * Runs a decay (fling) animation over any vector type: values are converted to vectors, each
 * dimension flings on its own from its initial velocity, and results are converted back. The
 * constructor fixes target, duration and end velocity up front; the per-play-time methods compute
 * from play time until it counts as finished, then return those fixed results.
 */
package app.animation

import app.decay.VectorizedDecaySpec
import app.flow.AnimationUtils2
import app.flow.FlingConstants
import app.flow.FlingSpline
import app.util.MathUtils
import kotlin.math.exp
import kotlin.math.max

class VectorAnimation(
    animationSpec: DecayAnimationSpec,
    override val typeConverter: TwoWayConverter,
    val initialValue: Any?,
    initialVelocity: AnimationVector
) : VectorizedAnimation {

    val spec: VectorizedDecaySpec = VectorizedDecaySpec(animationSpec.floatDecaySpec)

    val initialValueVector: AnimationVector =
        typeConverter.convertToVector.invoke(initialValue) as AnimationVector

    val initialVelocityVector: AnimationVector = copyVector(initialVelocity)

    /**
     * Computed once from the initial value and velocity; getValueFromNanos returns it unchanged
     * after the animation finishes.
     */
    override val targetValue: Any? =
        typeConverter.convertFromVector.invoke(spec.getTargetValue(initialValueVector, initialVelocity))

    override val durationNanos: Long

    val endVelocity: AnimationVector

    override val isInfinite: Boolean
        get() = false

    init {
        // The lazily created velocity scratch vector matches the initial value's size, and that
        // size sets how many dimensions the loop below scans.
        if (spec.velocityVector == null) {
            spec.velocityVector = createZeroVectorFrom(initialValueVector)
        }
        val velocityVector = spec.velocityVector
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        // The animation lasts as long as the longest fling of all dimensions
        var maxDurationNanos = 0L
        for (i in 0 until velocityVector.size) {
            val velocity = initialVelocity.get(i)
            // Per dimension the exponential gives seconds, truncated to whole milliseconds before
            // nanoseconds; e.g. 0.2504 s becomes 250 ms and then 250,000,000 ns. Only the longest
            // dimension counts.
            maxDurationNanos = max(
                maxDurationNanos,
                (exp(spec.floatDecaySpec.flingCalculator.splineDeceleration(velocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L
            )
        }
        durationNanos = maxDurationNanos
        endVelocity = copyVector(spec.getVelocityFromNanos(durationNanos, initialValueVector, initialVelocity))
        for (i in 0 until endVelocity.size) {
            val velocity = endVelocity.get(i)
            endVelocity.set(i, MathUtils.coerceIn(velocity, -0.0f, 0.0f))
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        if (!AnimationUtils2.isFinishedFromNanos(this, playTimeNanos)) {
            val convertFromVector = typeConverter.convertFromVector
            // The value vector is shared scratch state in spec, so each call overwrites the same
            // vector passed to convertFromVector on earlier calls.
            if (spec.valueVector == null) {
                spec.valueVector = createZeroVectorFrom(initialValueVector)
            }
            val valueVector = spec.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            for (i in 0 until valueVector.size) {
                val target = spec.valueVector
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
                val initial = initialValueVector.get(i)
                val velocity = initialVelocityVector.get(i)
                // Integer division drops sub-millisecond time, so 1,999,999 ns is treated as 1 ms.
                val playTimeMillis = playTimeNanos / 1000000L
                val flingInfo = spec.floatDecaySpec.flingCalculator.flingInfo(velocity)
                val duration = flingInfo.duration
                // With a 500 ms fling and 250 ms played the fraction is 0.5; a zero duration gives
                // 1, placing that dimension at its full distance.
                val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
                // Position is the fling distance signed by the initial velocity, scaled by the
                // spline coefficient and offset from the start value.
                target.set(
                    i,
                    Math.signum(flingInfo.initialVelocity) * flingInfo.distance *
                        FlingSpline.flingPosition(fraction).distanceCoefficient + initial
                )
            }
            val result = spec.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            return convertFromVector.invoke(result)
        }
        return targetValue
    }

    override fun getVelocityFromNanos(playTimeNanos: Long): AnimationVector =
        if (!AnimationUtils2.isFinishedFromNanos(this, playTimeNanos)) {
            spec.getVelocityFromNanos(
                playTimeNanos,
                initialValueVector,
                initialVelocityVector
            )
        } else {
            // After finishing, the velocity fixed in the constructor is returned instead of being
            // recomputed.
            endVelocity
        }

    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean =
        AnimationUtils2.isFinishedFromNanos(this, playTimeNanos)
}
