package mapping

/**
 * Maps this value linearly from one range onto another: 5 in 0..10 onto 100..200 gives 150. Values
 * outside [from] are extrapolated, not clamped.
 */
fun Number.remap(from: ClosedFloatingPointRange<Float>, to: ClosedFloatingPointRange<Float>): Float {
    val ratio = (toFloat() - from.start) / (from.endInclusive - from.start)
    return to.start + (to.endInclusive - to.start) * ratio
}
