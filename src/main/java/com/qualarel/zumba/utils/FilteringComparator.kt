/*
 * Wraps comparator, and compareAndFilter tests its result, so with filter { it < 0 } it is true
 * when p0 sorts before p1.
 */
package com.qualarel.zumba.utils

import java.util.Comparator

class FilteringComparator<T>(val comparator: Comparator<T>, private val filter: (Int) -> Boolean): Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return comparator.compare(p0, p1)
    }

    fun compareAndFilter(p0: T, p1: T): Boolean = filter(compare(p0, p1))
}
