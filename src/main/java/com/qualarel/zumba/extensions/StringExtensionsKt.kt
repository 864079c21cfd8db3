/*
 * Provides a first-match lookup with a fallback value and a digit extractor.
 */
package com.qualarel.zumba.extensions

fun <T> Iterable<T>.firstOrDefault(default: T, predicate: (T) -> Boolean): T? {
    for (element in this) {
        if (predicate(element)) return element
    }
    return default
}

/**
 * Example: "$1,250.99" becomes "1250".
 */
fun String.extractDigitsOnlyWithoutDecimal(): String =
    this.substringBefore(".").filter(Char::isDigit)
