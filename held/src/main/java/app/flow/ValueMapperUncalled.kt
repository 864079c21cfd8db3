/*
 * Holds a table of small conversion and default-value lambdas that share one class. The index
 * picks the behaviour. The companion creates one shared instance for each of the fifteen indexes,
 * and one mapper builds a TwoWayMapping from another.
 */
package app.flow

import app.animation.FloatVector2
import app.animation.FloatVector4
import app.animation.SpringSpecs
import app.animation.TwoWayMapping
import app.graphics.OffsetPacking
import app.graphics.PackedColor
import app.graphics.PackedOffset
import app.graphics.colorspace.ColorSpaceCatalog
import app.graphics.colorspace.ColorSpaceModel
import app.unit.PackedIntPair

/**
 * Casts are unchecked against the index. The wrong input type throws ClassCastException.
 */
class ValueMapper(val index: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                // Indexes 0 to 2 return the input unchanged but require a Boolean.
                return p1 as Boolean
            }

            1 -> {
                return p1 as Boolean
            }

            2 -> {
                return p1 as Boolean
            }

            3 -> {
                // The colour is converted into animationSpace first. The four components therefore
                // come from that space, in alpha, red, green, blue order.
                val c = PackedColor.convert((p1 as PackedColor).value, ColorSpaceCatalog.animationSpace)
                return FloatVector4(PackedColor.alpha(c), PackedColor.red(c), PackedColor.green(c), PackedColor.blue(c))
            }

            4 -> {
                val space = p1 as ColorSpaceModel
                // The forward direction is the shared colorToVector (index 3). Only the reverse
                // direction depends on the given space.
                val fromVector = ColorFromVector(space, 1)
                return TwoWayMapping(colorToVector, fromVector)
            }

            5 -> {
                val packed = (p1 as PackedOffset).value
                return FloatVector2(PackedOffset.x(packed), PackedOffset.y(packed))
            }

            6 -> {
                val vector = p1 as FloatVector2
                // This is the inverse of index 5: x and y are packed back into one PackedOffset.
                val packed = OffsetPacking.pack(vector.x, vector.y)
                return PackedOffset(packed)
            }

            7 -> {
                // This returns a spring with both leading float arguments set to 0.0f.
                return SpringSpecs.spring(0.0f, 0.0f, null, 7)
            }

            8 -> {
                return 0
            }

            9 -> {
                val zero = 0L
                // Kotlin evaluates this left to right, so (0xffffffff and 0) or (0 shl 32) = 0.
                // Both halves of the pair are zero.
                return PackedIntPair(0xffffffffL and zero or (zero shl 32))
            }

            10 -> {
                return 0
            }

            11 -> {
                return 0
            }

            12 -> {
                val zero = 0L
                return PackedIntPair(0xffffffffL and zero or (zero shl 32))
            }

            13 -> {
                return 0
            }

            else -> {
                // Index 14 and any larger or negative index return SegmentDefaults.standard.
                return SegmentDefaults.standard
            }
        }
    }

    /**
     * These shared instances mean callers reuse one object per index instead of allocating one.
     */
    companion object {

        @JvmField
        val identityBoolean: ValueMapper = ValueMapper(0)

        @JvmField
        val identityBooleanSecond: ValueMapper = ValueMapper(1)

        @JvmField
        val identityBooleanThird: ValueMapper = ValueMapper(2)

        @JvmField
        val colorToVector: ValueMapper = ValueMapper(3)

        @JvmField
        val colorConverterFor: ValueMapper = ValueMapper(4)

        @JvmField
        val offsetToVector: ValueMapper = ValueMapper(5)

        @JvmField
        val vectorToOffset: ValueMapper = ValueMapper(6)

        @JvmField
        val springForSegment: ValueMapper = ValueMapper(7)

        @JvmField
        val zeroForInt: ValueMapper = ValueMapper(8)

        @JvmField
        val zeroIntPair: ValueMapper = ValueMapper(9)

        @JvmField
        val zeroForIntSecond: ValueMapper = ValueMapper(10)

        @JvmField
        val zeroForIntThird: ValueMapper = ValueMapper(11)

        @JvmField
        val zeroIntPairSecond: ValueMapper = ValueMapper(12)

        @JvmField
        val zeroForIntFourth: ValueMapper = ValueMapper(13)

        @JvmField
        val standardForSegment: ValueMapper = ValueMapper(14)
    }

}
