/*
 * Emptiness checks for nullable collections, plus helpers that search with an index or splice in a
 * collection.
 */
package com.qualarel.zumba.utils

fun <T> Collection<T>?.isNullOrEmpty(): Boolean =
        this?.isEmpty() ?: true

fun <T> Collection<T>?.notNullAndNotEmpty(): Boolean =
        !this.isNullOrEmpty()

fun <T> Iterable<T>.findWithIndex(predicate: (T) -> Boolean): Pair<T?, Int> =
        mapIndexed { index, value -> value to index }
                .singleOrNull { predicate(it.first) } ?: (null to -1)

inline fun <T> Iterable<T>.findLastWithIndex(predicate: (T) -> Boolean): Pair<T?, Int> =
        mapIndexed { index, value -> value to index }
                .lastOrNull { predicate(it.first) }  ?: (null to -1)

/**
 * Replaces the element at indexToReplace with all of other, so [a, b, c].insertAt(1, [x, y]) gives
 * [a, x, y, c], and an index equal to size just appends.
 */
fun <T> Collection<T>.insertAt(indexToReplace: Int, other: Collection<T>): List<T> =
        filterIndexed { index, _ -> index != indexToReplace }
                .run {
                    mutableListOf<T>()
                            .apply {
                                addAll(this@run)
                            }
                }
                .apply {
                    addAll(indexToReplace, other)
                }
                .toList()
