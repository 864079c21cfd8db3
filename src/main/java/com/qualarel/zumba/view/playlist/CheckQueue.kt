/*
 * A pending edit to a set of id strings. apply returns a new set and leaves the set it is given
 * unchanged.
 */
package com.qualarel.zumba.view.playlist

sealed class CheckQueue {
    data class Add(val item: String) : CheckQueue() {
        override fun apply(set: Set<String>): Set<String> {
            // If the item is already present, an equal set is returned.
            return set + item
        }
    }

    data class Remove(val item: String) : CheckQueue() {
        override fun apply(set: Set<String>): Set<String> {
            return set - item
        }
    }

    abstract fun apply(set: Set<String>): Set<String>
}
