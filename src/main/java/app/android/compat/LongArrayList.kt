/*
 * Growable list of primitive longs backed by a LongArray whose first size slots are live. Mode 0
 * appends every value, while other modes skip values already present, so adds behave like a set.
 * Lookups, reads and removals scan only those live slots.
 */
package app.android.compat

import java.util.Arrays

class LongArrayList(val mode: Int) {
    var size: Int = 0
    /**
     * Capacity can exceed size; slots at or past size are never read by get, contains or remove.
     */
    var values: LongArray? = null

    init {
        // Mode 1 leaves the backing array to be supplied from outside.
        if (mode != 1) {
            values = LongArray(32)
        }
    }

    fun add(candidate: Long) {
        if (mode != 0) {
            if (!contains(candidate)) {
                if (size >= values!!.size) {
                    // Grows to at least size + 1, normally doubling, so a full 32-slot array
                    // becomes 64.
                    values = Arrays.copyOf(values!!, maxOf(size + 1, values!!.size * 2))
                }
                values!![size] = candidate
                if (size >= size) {
                    size++
                }
            }
        } else {
            if (size == values!!.size) {
                values = Arrays.copyOf(values!!, size * 2)
            }
            values!![size++] = candidate
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values!![i] == value) {
                return true
            }
        }
        return false
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return values!![index]
    }

    fun remove(value: Long) {
        // Only the first match is removed, and later elements shift left by one; a missing value
        // leaves the list unchanged.
        for (i in 0 until size) {
            if (value == values!![i]) {
                val last = size - 1
                for (j in i until last) {
                    values!![j] = values!![j + 1]
                }
                size--
                break
            }
        }
    }
}
