/*
 * Converts time units and linearly rescales numbers between float ranges, targeting 0..1 by
 * default.
 */
package com.qualarel.zumba.extensions

fun Long.millisAsSeconds(): Long {
    // Integer division truncates, so 1999 ms gives 1.
    return this / 1000
}

fun Float.normalizeValue(from: ClosedRange<Float>) = normalizer(this, from)
fun Float.normalizeInRange(from: ClosedRange<Float>, to: ClosedRange<Float>) = normalizer(this, from, to)

fun Int.normalizeValue(from: ClosedRange<Float>) = normalizer(this, from)
fun Int.normalizeInRange(from: ClosedRange<Float>, to: ClosedRange<Float>) = normalizer(this, from, to)

/**
 * Example: 5 from 0..10 to 100..200 gives 0.5 * 100 + 100 = 150. Results are not clamped to the
 * target range.
 */
private fun normalizer(value: Number, from: ClosedRange<Float>, to: ClosedRange<Float> = 0f..1f): Float {
    return (value.toFloat() - from.start) / (from.endInclusive - from.start) * (to.endInclusive - to.start) + to.start
}

fun Int.minutesAsSeconds(): Int {
    return this * 60
}
