/*
 * Orders sizes by area, multiplied as Long so large dimensions do not overflow.
 */
package app.pose

import android.util.Size

import java.util.Comparator

import kotlin.math.sign

class SizeAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size) = (lhs.width.toLong() * lhs.height -
            rhs.width.toLong() * rhs.height).sign
}
